/*
 * Holds the fifteen views of a home feed video card, from the cover and download button to the
 * score, mark, label and user-content texts, and creates or attaches the binding for that layout.
 * Callers inflate through DataBindingUtil with the layout id. The concrete binding it builds
 * passes each view into the protected constructor, which stores it in a final public field.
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
 * Views and variables of the item_home_feed_video_card layout.
 */
public abstract class ItemHomeFeedVideoCardBinding extends ViewDataBinding {
    public final android.widget.ImageView cover;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final android.widget.ImageView ivIcon;
    public final android.widget.ImageView ivMark;
    public final com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading;
    public final android.widget.FrameLayout scoreLayout;
    public final android.widget.FrameLayout topLeftMaskGroup;
    public final android.widget.TextView tvGameName;
    public final com.bd.ad.v.game.center.common.view.DinTextView tvGameScore;
    public final android.widget.TextView tvGameScoreNormal;
    public final android.widget.TextView tvMarkTitle;
    public final android.widget.TextView tvTestLabel;
    public final android.widget.TextView tvUgcContent;
    public final android.widget.TextView tvUgcShare;
    public final com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout videoLayout;

    /**
     * Arguments are positional and many share a type: three ImageViews, two FrameLayouts and six
     * TextViews. A slot swapped in a subclass call still compiles but stores the wrong view in the
     * field.
     */
    protected ItemHomeFeedVideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView cover
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , android.widget.ImageView ivIcon
            , android.widget.ImageView ivMark
            , com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading
            , android.widget.FrameLayout scoreLayout
            , android.widget.FrameLayout topLeftMaskGroup
            , android.widget.TextView tvGameName
            , com.bd.ad.v.game.center.common.view.DinTextView tvGameScore
            , android.widget.TextView tvGameScoreNormal
            , android.widget.TextView tvMarkTitle
            , android.widget.TextView tvTestLabel
            , android.widget.TextView tvUgcContent
            , android.widget.TextView tvUgcShare
            , com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout videoLayout
    ) {
        // The local field count comes from the subclass and sizes the per-field observer slots
        // ViewDataBinding keeps.
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.downloadButton = downloadButton;
        this.ivIcon = ivIcon;
        this.ivMark = ivMark;
        this.loading = loading;
        this.scoreLayout = scoreLayout;
        this.topLeftMaskGroup = topLeftMaskGroup;
        this.tvGameName = tvGameName;
        this.tvGameScore = tvGameScore;
        this.tvGameScoreNormal = tvGameScoreNormal;
        this.tvMarkTitle = tvMarkTitle;
        this.tvTestLabel = tvTestLabel;
        this.tvUgcContent = tvUgcContent;
        this.tvUgcShare = tvUgcShare;
        this.videoLayout = videoLayout;
    }

    /**
     * With a non-null root the inflated card takes layout parameters from it, and it is added to
     * root only when attachToRoot is true.
     */
    public static ItemHomeFeedVideoCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_video_card, root, attachToRoot);
    }

    public static ItemHomeFeedVideoCardBinding inflate(LayoutInflater inflater) {
        // Leaves the card parentless and without layout parameters from a container.
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_video_card, null, false);
    }

    public static ItemHomeFeedVideoCardBinding bind(View view) {
        // The view must come from item_home_feed_video_card; a tree from another layout yields a
        // binding of another type, and the cast fails with ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
