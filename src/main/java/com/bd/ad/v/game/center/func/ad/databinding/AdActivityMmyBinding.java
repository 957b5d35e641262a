/*
 * Holds typed references to one ad screen's views: a native ad container with a media view in a
 * card, a title and a reward tip, watch and skip controls with a skip description, and a close
 * button. A concrete subclass that inflates the layout passes each view to the protected
 * constructor, which only stores them in final fields.
 */
package com.bd.ad.v.game.center.func.ad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;

/**
 * Views of the ad_activity_mmy layout: the ad's container and media, and the watch, skip and close
 * controls.
 */
public abstract class AdActivityMmyBinding extends ViewDataBinding {
    public final ImageView closeBt;
    public final TTNativeAdView flContainer;
    public final CardView msdkFeedAdCardview;
    public final TTMediaView msdkFeedAdView;
    /**
     * Kept as its own field; getRoot returns the _root given to the constructor.
     */
    public final ConstraintLayout rootView;
    public final LinearLayout skipAdBt;
    public final VMediumTextView titleTv;
    public final VMediumTextView tvRewardAdTip;
    public final TextView tvSkipAdDes;
    public final TextView watchAdBt;

    /**
     * The view arguments come in the field order. Swapping two views of the same type, such as
     * titleTv and tvRewardAdTip, would compile but wire the wrong view.
     */
    protected AdActivityMmyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView closeBt
            , TTNativeAdView flContainer
            , CardView msdkFeedAdCardview
            , TTMediaView msdkFeedAdView
            , ConstraintLayout rootView
            , LinearLayout skipAdBt
            , VMediumTextView titleTv
            , VMediumTextView tvRewardAdTip
            , TextView tvSkipAdDes
            , TextView watchAdBt
    ) {
        // The base class takes the binding component, the root and the count of observed local
        // fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBt = closeBt;
        this.flContainer = flContainer;
        this.msdkFeedAdCardview = msdkFeedAdCardview;
        this.msdkFeedAdView = msdkFeedAdView;
        this.rootView = rootView;
        this.skipAdBt = skipAdBt;
        this.titleTv = titleTv;
        this.tvRewardAdTip = tvRewardAdTip;
        this.tvSkipAdDes = tvSkipAdDes;
        this.watchAdBt = watchAdBt;
    }
}
