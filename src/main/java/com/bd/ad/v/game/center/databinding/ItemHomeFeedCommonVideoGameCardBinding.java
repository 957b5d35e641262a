/*
 * Holds final references to seven views of the item_home_feed_common_video_game_card layout: cover
 * and icon images, a game name text, a download button, a loading view, a video layout and its
 * long-press rounded container. A subclass supplies them through the protected constructor. The
 * static methods inflate or bind the layout through DataBindingUtil.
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
 * Views and variables of the item_home_feed_common_video_game_card layout.
 */
public abstract class ItemHomeFeedCommonVideoGameCardBinding extends ViewDataBinding {
    public final android.widget.ImageView cover;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final android.widget.ImageView ivIcon;
    public final com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading;
    public final android.widget.TextView tvGameName;
    public final com.ss.android.videoshop.mediaview.VideoPatchLayout video;
    public final com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout videoLayout;

    /**
     * Arguments follow field order; cover and ivIcon share a type, so swapping them compiles but
     * binds the wrong images.
     */
    protected ItemHomeFeedCommonVideoGameCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView cover
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , android.widget.ImageView ivIcon
            , com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading
            , android.widget.TextView tvGameName
            , com.ss.android.videoshop.mediaview.VideoPatchLayout video
            , com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout videoLayout
    ) {
        // _localFieldCount sets how many observed fields ViewDataBinding tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.downloadButton = downloadButton;
        this.ivIcon = ivIcon;
        this.loading = loading;
        this.tvGameName = tvGameName;
        this.video = video;
        this.videoLayout = videoLayout;
    }

    /**
     * attachToRoot true adds the inflated root to root; false uses root only for layout
     * parameters.
     */
    public static ItemHomeFeedCommonVideoGameCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_common_video_game_card, root, attachToRoot);
    }

    public static ItemHomeFeedCommonVideoGameCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_common_video_game_card, null, false);
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static ItemHomeFeedCommonVideoGameCardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
