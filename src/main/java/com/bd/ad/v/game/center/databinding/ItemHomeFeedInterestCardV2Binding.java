/*
 * Exposes the eighteen views with ids in the item_home_feed_interest_card_v2 layout as public
 * final fields, plus static factories that inflate or bind that layout through DataBindingUtil.
 * Most views belong to one numbered game slot: cover, icon, mark, name, two score views, labels,
 * UGC texts, download button, and a VideoPatchLayout with a loading view. The interestLayout and
 * videoLayout FrameLayouts and a plain guide view sit alongside them. A concrete subclass finds
 * each view and passes it to the protected constructor, and the fields are never reassigned
 * afterwards.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views and variables of the item_home_feed_interest_card_v2 layout.
 */
public abstract class ItemHomeFeedInterestCardV2Binding extends ViewDataBinding {
    public final android.widget.ImageView cover1;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton1;
    /**
     * Declared as a plain View, so callers get only View methods unless they cast; the same holds
     * for scoreLayout1 and topLeftMaskGroup1.
     */
    public final android.view.View guide;
    public final android.widget.FrameLayout interestLayout;
    public final android.widget.ImageView ivIcon1;
    public final android.widget.ImageView ivMark1;
    public final com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading1;
    public final android.view.View scoreLayout1;
    public final android.view.View topLeftMaskGroup1;
    public final android.widget.TextView tvGameName1;
    /**
     * Two separate score views exist side by side: this one is a DinTextView, and
     * tvGameScore1Normal below is a plain TextView.
     */
    public final com.bd.ad.v.game.center.common.view.DinTextView tvGameScore1;
    public final android.widget.TextView tvGameScore1Normal;
    public final android.widget.TextView tvMarkTitle1;
    public final android.widget.TextView tvTestLabel1;
    public final android.widget.TextView tvUgcContent1;
    public final android.widget.TextView tvUgcShare1;
    /**
     * Typed as the VideoPatchLayout from the com.ss.android.videoshop media library rather than an
     * Android widget.
     */
    public final com.ss.android.videoshop.mediaview.VideoPatchLayout video1;
    public final android.widget.FrameLayout videoLayout;

    /**
     * The parameter order is the contract with the subclass, which casts array slots 1 to 18 in
     * this same order. Reordering either side alone puts the wrong view in a field or fails a cast
     * at construction time.
     */
    protected ItemHomeFeedInterestCardV2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView cover1
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton1
            , android.view.View guide
            , android.widget.FrameLayout interestLayout
            , android.widget.ImageView ivIcon1
            , android.widget.ImageView ivMark1
            , com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading1
            , android.view.View scoreLayout1
            , android.view.View topLeftMaskGroup1
            , android.widget.TextView tvGameName1
            , com.bd.ad.v.game.center.common.view.DinTextView tvGameScore1
            , android.widget.TextView tvGameScore1Normal
            , android.widget.TextView tvMarkTitle1
            , android.widget.TextView tvTestLabel1
            , android.widget.TextView tvUgcContent1
            , android.widget.TextView tvUgcShare1
            , com.ss.android.videoshop.mediaview.VideoPatchLayout video1
            , android.widget.FrameLayout videoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover1 = cover1;
        this.downloadButton1 = downloadButton1;
        this.guide = guide;
        this.interestLayout = interestLayout;
        this.ivIcon1 = ivIcon1;
        this.ivMark1 = ivMark1;
        this.loading1 = loading1;
        this.scoreLayout1 = scoreLayout1;
        this.topLeftMaskGroup1 = topLeftMaskGroup1;
        this.tvGameName1 = tvGameName1;
        this.tvGameScore1 = tvGameScore1;
        this.tvGameScore1Normal = tvGameScore1Normal;
        this.tvMarkTitle1 = tvMarkTitle1;
        this.tvTestLabel1 = tvTestLabel1;
        this.tvUgcContent1 = tvUgcContent1;
        this.tvUgcShare1 = tvUgcShare1;
        this.video1 = video1;
        this.videoLayout = videoLayout;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root at once; when false, root is
     * used only to resolve layout parameters.
     */
    public static ItemHomeFeedInterestCardV2Binding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_interest_card_v2, root, attachToRoot);
    }

    /**
     * Because there is no parent, the root element's layout_ attributes are not applied until the
     * caller adds the view to a container.
     */
    public static ItemHomeFeedInterestCardV2Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_interest_card_v2, null, false);
    }

    /**
     * The view must have been inflated from this layout. DataBindingUtil picks the binding class
     * from the layout the view came from.
     */
    public static ItemHomeFeedInterestCardV2Binding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
