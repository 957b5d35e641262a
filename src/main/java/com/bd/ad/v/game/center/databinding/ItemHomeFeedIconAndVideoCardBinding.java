/*
 * Holds typed references to the views of the icon-and-video card layout and offers static methods
 * to inflate that layout or to bind an existing view tree. The subclass resolves each view and
 * passes it through the protected constructor into public final fields. DataBindingUtil chooses
 * the concrete class for the layout resource.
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
 * Views and variables of the item_home_feed_icon_and_video_card layout.
 */
public abstract class ItemHomeFeedIconAndVideoCardBinding extends ViewDataBinding {
    public final android.widget.ImageView cover;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final android.widget.LinearLayout iconList;
    public final android.widget.ImageView ivIcon;
    public final android.widget.ImageView ivIconTitle;
    public final com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading;
    public final android.widget.TextView tvGameName;
    /**
     * Typed as the videoshop library's VideoPatchLayout, so the layout's view with id video must
     * be of that class.
     */
    public final com.ss.android.videoshop.mediaview.VideoPatchLayout video;
    public final com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout videoLayout;

    /**
     * The subclass passes views in this parameter order; swapping two of the same type, such as
     * cover and ivIcon, compiles but mixes up the fields.
     */
    protected ItemHomeFeedIconAndVideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView cover
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , android.widget.LinearLayout iconList
            , android.widget.ImageView ivIcon
            , android.widget.ImageView ivIconTitle
            , com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading
            , android.widget.TextView tvGameName
            , com.ss.android.videoshop.mediaview.VideoPatchLayout video
            , com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout videoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.downloadButton = downloadButton;
        this.iconList = iconList;
        this.ivIcon = ivIcon;
        this.ivIconTitle = ivIconTitle;
        this.loading = loading;
        this.tvGameName = tvGameName;
        this.video = video;
        this.videoLayout = videoLayout;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters.
     */
    public static ItemHomeFeedIconAndVideoCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_icon_and_video_card, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the views are detached.
     */
    public static ItemHomeFeedIconAndVideoCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_icon_and_video_card, null, false);
    }

    /**
     * Reuses the binding already stored on the view when present.
     */
    public static ItemHomeFeedIconAndVideoCardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
