/*
 * Base binding for item_home_feed_ad_and_video_card. It holds final references to 33 views plus
 * one included ItemFloatBallDoubleAdCardBinding. Most fields come in main and sub pairs, such as
 * cover and subCover, video and subVideo, downloadButton and subDownloadButton, or tvGameName and
 * subGameName. No bindable variable is declared, so nothing in this layout is filled through
 * data-binding setters. Callers obtain instances through the static factories, which delegate to
 * DataBindingUtil and resolve to the concrete subclass.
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
 * Views and variables of the item_home_feed_ad_and_video_card layout.
 */
public abstract class ItemHomeFeedAdAndVideoCardBinding extends ViewDataBinding {
    /**
     * Like every view field here, this is assigned once in the constructor from the tree that the
     * subclass looked up.
     */
    public final android.widget.FrameLayout adCardLayout;
    /**
     * Unlike the other fields, this is an included layout's binding rather than a view. Its own
     * getRoot() gives the view placed in this card, and its views are reached through its fields.
     */
    public final com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleAdCardBinding adGroupLayout;
    public final android.widget.ImageView cover;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    /**
     * Typed as the project's GameCommonFiveElementsView, so casting fails if the layout declares
     * another view class at this id.
     */
    public final com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView gameSummaryView;
    public final android.view.View guide;
    public final android.view.View innerSubGameCard;
    public final android.widget.ImageView ivGameIcon;
    public final android.widget.ImageView ivMark;
    /**
     * The main and sub blocks each have their own DefaultLoadingView, loading and subGameLoading,
     * so the two are shown and hidden independently.
     */
    public final com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading;
    public final android.widget.FrameLayout scoreLayout;
    public final android.widget.ImageView subCover;
    public final com.bd.ad.v.game.center.view.DownloadButton subDownloadButton;
    public final android.widget.ImageView subGameIcon;
    public final com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView subGameLoading;
    public final android.widget.TextView subGameName;
    /**
     * The sub block keeps a DinTextView and a plain TextView for its score, subGameScore and
     * subGameScoreNormal, in the same way as the main block's tvGameScore and tvGameScoreNormal.
     */
    public final com.bd.ad.v.game.center.common.view.DinTextView subGameScore;
    public final android.widget.TextView subGameScoreNormal;
    public final android.widget.ImageView subMark;
    public final android.widget.TextView subMarkTitle;
    public final android.widget.TextView subTestLabel;
    public final android.widget.FrameLayout subTopLeftMarkLayout;
    /**
     * A NiceVideoView for the sub block, kept apart from the main block's video field.
     */
    public final com.bd.ad.v.game.center.view.videoshop.NiceVideoView subVideo;
    public final android.widget.FrameLayout topLeftMarkLayout;
    public final android.widget.TextView tvGameName;
    public final com.bd.ad.v.game.center.common.view.DinTextView tvGameScore;
    public final android.widget.TextView tvGameScoreNormal;
    public final android.widget.TextView tvMarkTitle;
    public final android.widget.TextView tvTestLabel;
    public final android.widget.TextView tvUgcContent;
    public final android.widget.TextView tvUgcShare;
    public final com.bd.ad.v.game.center.view.videoshop.NiceVideoView video;
    public final android.widget.FrameLayout videoCardLayout;

    /**
     * Takes its views in the same alphabetical order as the fields. The subclass must cast each
     * slot to the matching type, or construction fails. _localFieldCount is the number of local
     * fields the base class tracks.
     */
    protected ItemHomeFeedAdAndVideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout adCardLayout
            , com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleAdCardBinding adGroupLayout
            , android.widget.ImageView cover
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView gameSummaryView
            , android.view.View guide
            , android.view.View innerSubGameCard
            , android.widget.ImageView ivGameIcon
            , android.widget.ImageView ivMark
            , com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading
            , android.widget.FrameLayout scoreLayout
            , android.widget.ImageView subCover
            , com.bd.ad.v.game.center.view.DownloadButton subDownloadButton
            , android.widget.ImageView subGameIcon
            , com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView subGameLoading
            , android.widget.TextView subGameName
            , com.bd.ad.v.game.center.common.view.DinTextView subGameScore
            , android.widget.TextView subGameScoreNormal
            , android.widget.ImageView subMark
            , android.widget.TextView subMarkTitle
            , android.widget.TextView subTestLabel
            , android.widget.FrameLayout subTopLeftMarkLayout
            , com.bd.ad.v.game.center.view.videoshop.NiceVideoView subVideo
            , android.widget.FrameLayout topLeftMarkLayout
            , android.widget.TextView tvGameName
            , com.bd.ad.v.game.center.common.view.DinTextView tvGameScore
            , android.widget.TextView tvGameScoreNormal
            , android.widget.TextView tvMarkTitle
            , android.widget.TextView tvTestLabel
            , android.widget.TextView tvUgcContent
            , android.widget.TextView tvUgcShare
            , com.bd.ad.v.game.center.view.videoshop.NiceVideoView video
            , android.widget.FrameLayout videoCardLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adCardLayout = adCardLayout;
        // Stores the included binding as well; the subclass registers it as a child after this
        // constructor returns.
        this.adGroupLayout = adGroupLayout;
        this.cover = cover;
        this.downloadButton = downloadButton;
        this.gameSummaryView = gameSummaryView;
        this.guide = guide;
        this.innerSubGameCard = innerSubGameCard;
        this.ivGameIcon = ivGameIcon;
        this.ivMark = ivMark;
        this.loading = loading;
        this.scoreLayout = scoreLayout;
        this.subCover = subCover;
        this.subDownloadButton = subDownloadButton;
        this.subGameIcon = subGameIcon;
        this.subGameLoading = subGameLoading;
        this.subGameName = subGameName;
        this.subGameScore = subGameScore;
        this.subGameScoreNormal = subGameScoreNormal;
        this.subMark = subMark;
        this.subMarkTitle = subMarkTitle;
        this.subTestLabel = subTestLabel;
        this.subTopLeftMarkLayout = subTopLeftMarkLayout;
        this.subVideo = subVideo;
        this.topLeftMarkLayout = topLeftMarkLayout;
        this.tvGameName = tvGameName;
        this.tvGameScore = tvGameScore;
        this.tvGameScoreNormal = tvGameScoreNormal;
        this.tvMarkTitle = tvMarkTitle;
        this.tvTestLabel = tvTestLabel;
        this.tvUgcContent = tvUgcContent;
        this.tvUgcShare = tvUgcShare;
        this.video = video;
        this.videoCardLayout = videoCardLayout;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view
     * later.
     */
    public static ItemHomeFeedAdAndVideoCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_ad_and_video_card, root, attachToRoot);
    }

    /**
     * Inflates with no parent and no attachment. The returned binding's getRoot() must be added to
     * a container by the caller.
     */
    public static ItemHomeFeedAdAndVideoCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_ad_and_video_card, null, false);
    }

    /**
     * Wraps a view tree already inflated from this layout, reusing any binding that is already
     * attached to it.
     */
    public static ItemHomeFeedAdAndVideoCardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
