/*
 * Holds eleven final view references for an ad item, set once by the subclass constructor from
 * mapped slots. The constructor takes them in alphabetical order of field name, which differs from
 * the order of the layout's ids. For that reason the subclass picks each argument's slot by index.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;

/**
 * Views of one icon ad in the search suggestions: the ad frame, media view, cover, icon, name, logo, source and button.
 */
public abstract class ItemSugSearchAdIconBinding extends ViewDataBinding {
    public final TextView adClickButton;
    public final FrameLayout adClickLayout;
    public final ImageView adCover;
    public final FrameLayout adViewParent;
    public final ImageView ivAdIcon;
    public final ImageView ivAdLogo;
    /**
     * The layout's views at these two ids must be of these types or subtypes of them, or the
     * subclass's casts fail.
     */
    public final TTMediaView ttMediaView;
    public final TTNativeAdView ttNativeAdView;
    public final TextView tvAdLogo;
    public final TextView tvAdName;
    public final TextView tvAdSource;

    /**
     * Every parameter is stored as given, null included.
     */
    protected ItemSugSearchAdIconBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView adClickButton
            , FrameLayout adClickLayout
            , ImageView adCover
            , FrameLayout adViewParent
            , ImageView ivAdIcon
            , ImageView ivAdLogo
            , TTMediaView ttMediaView
            , TTNativeAdView ttNativeAdView
            , TextView tvAdLogo
            , TextView tvAdName
            , TextView tvAdSource
    ) {
        // The subclass passes 0 as the local field count, since there are no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.adClickButton = adClickButton;
        this.adClickLayout = adClickLayout;
        this.adCover = adCover;
        this.adViewParent = adViewParent;
        this.ivAdIcon = ivAdIcon;
        this.ivAdLogo = ivAdLogo;
        this.ttMediaView = ttMediaView;
        this.ttNativeAdView = ttNativeAdView;
        this.tvAdLogo = tvAdLogo;
        this.tvAdName = tvAdName;
        this.tvAdSource = tvAdSource;
    }
}
