/*
 * Holds final references to the views of the item_home_feed_double_video_card layout, which
 * repeats one set of seventeen views twice, once with suffix 1 and once with suffix 2. Each slot
 * has a cover, icon, mark, name, score, labels, texts, download button, loading view, video view
 * and container. The protected constructor stores what a subclass hands in. The static methods
 * inflate or bind the layout through DataBindingUtil, which returns the concrete subclass typed as
 * this class.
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
 * Views and variables of the item_home_feed_double_video_card layout.
 */
public abstract class ItemHomeFeedDoubleVideoCardBinding extends ViewDataBinding {
    /**
     * Fields are in alphabetical order of name, so slot 1 and slot 2 of each kind sit next to each
     * other; code for one slot maps to the other by changing the suffix.
     */
    public final android.widget.ImageView cover1;
    public final android.widget.ImageView cover2;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton1;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton2;
    public final com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView fiveElements1;
    public final com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView fiveElements2;
    public final android.widget.ImageView icon1;
    public final android.widget.ImageView icon2;
    public final android.widget.ImageView ivMark1;
    public final android.widget.ImageView ivMark2;
    public final com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading1;
    public final com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading2;
    /**
     * Score and mark containers are typed as plain View, so only View methods are available
     * without a cast.
     */
    public final android.view.View scoreLayout1;
    public final android.view.View scoreLayout2;
    public final android.view.View topLeftMarkLayout1;
    public final android.view.View topLeftMarkLayout2;
    public final android.widget.TextView tvGameName1;
    public final android.widget.TextView tvGameName2;
    /**
     * Each slot has two score texts, a DinTextView and a plain TextView with the Normal suffix.
     * The number comes before Normal, giving the order tvGameScore1, tvGameScore1Normal,
     * tvGameScore2, tvGameScore2Normal.
     */
    public final com.bd.ad.v.game.center.common.view.DinTextView tvGameScore1;
    public final android.widget.TextView tvGameScore1Normal;
    public final com.bd.ad.v.game.center.common.view.DinTextView tvGameScore2;
    public final android.widget.TextView tvGameScore2Normal;
    public final android.widget.TextView tvMarkTitle1;
    public final android.widget.TextView tvMarkTitle2;
    public final android.widget.TextView tvTestLabel1;
    public final android.widget.TextView tvTestLabel2;
    public final android.widget.TextView tvUgcContent1;
    public final android.widget.TextView tvUgcContent2;
    public final android.widget.TextView tvUgcShare1;
    public final android.widget.TextView tvUgcShare2;
    /**
     * These video views are NiceVideoView, not the VideoPatchLayout used by the single-video
     * cards.
     */
    public final com.bd.ad.v.game.center.view.videoshop.NiceVideoView video1;
    public final com.bd.ad.v.game.center.view.videoshop.NiceVideoView video2;
    /**
     * Containers are typed only as ViewGroup, so callers can add or remove children but need a
     * cast for anything specific to the layout class.
     */
    public final android.view.ViewGroup videoLayout1;
    public final android.view.ViewGroup videoLayout2;

    /**
     * Thirty-four arguments come in field order, and many share a type, for example twelve
     * TextView values, so a swapped pair compiles and silently binds the wrong view.
     */
    protected ItemHomeFeedDoubleVideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView cover1
            , android.widget.ImageView cover2
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton1
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton2
            , com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView fiveElements1
            , com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView fiveElements2
            , android.widget.ImageView icon1
            , android.widget.ImageView icon2
            , android.widget.ImageView ivMark1
            , android.widget.ImageView ivMark2
            , com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading1
            , com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading2
            , android.view.View scoreLayout1
            , android.view.View scoreLayout2
            , android.view.View topLeftMarkLayout1
            , android.view.View topLeftMarkLayout2
            , android.widget.TextView tvGameName1
            , android.widget.TextView tvGameName2
            , com.bd.ad.v.game.center.common.view.DinTextView tvGameScore1
            , android.widget.TextView tvGameScore1Normal
            , com.bd.ad.v.game.center.common.view.DinTextView tvGameScore2
            , android.widget.TextView tvGameScore2Normal
            , android.widget.TextView tvMarkTitle1
            , android.widget.TextView tvMarkTitle2
            , android.widget.TextView tvTestLabel1
            , android.widget.TextView tvTestLabel2
            , android.widget.TextView tvUgcContent1
            , android.widget.TextView tvUgcContent2
            , android.widget.TextView tvUgcShare1
            , android.widget.TextView tvUgcShare2
            , com.bd.ad.v.game.center.view.videoshop.NiceVideoView video1
            , com.bd.ad.v.game.center.view.videoshop.NiceVideoView video2
            , android.view.ViewGroup videoLayout1
            , android.view.ViewGroup videoLayout2
    ) {
        // The field count goes to ViewDataBinding to size its table of observed fields, and the
        // fields are assigned only after super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.cover1 = cover1;
        this.cover2 = cover2;
        this.downloadButton1 = downloadButton1;
        this.downloadButton2 = downloadButton2;
        this.fiveElements1 = fiveElements1;
        this.fiveElements2 = fiveElements2;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.ivMark1 = ivMark1;
        this.ivMark2 = ivMark2;
        this.loading1 = loading1;
        this.loading2 = loading2;
        this.scoreLayout1 = scoreLayout1;
        this.scoreLayout2 = scoreLayout2;
        this.topLeftMarkLayout1 = topLeftMarkLayout1;
        this.topLeftMarkLayout2 = topLeftMarkLayout2;
        this.tvGameName1 = tvGameName1;
        this.tvGameName2 = tvGameName2;
        this.tvGameScore1 = tvGameScore1;
        this.tvGameScore1Normal = tvGameScore1Normal;
        this.tvGameScore2 = tvGameScore2;
        this.tvGameScore2Normal = tvGameScore2Normal;
        this.tvMarkTitle1 = tvMarkTitle1;
        this.tvMarkTitle2 = tvMarkTitle2;
        this.tvTestLabel1 = tvTestLabel1;
        this.tvTestLabel2 = tvTestLabel2;
        this.tvUgcContent1 = tvUgcContent1;
        this.tvUgcContent2 = tvUgcContent2;
        this.tvUgcShare1 = tvUgcShare1;
        this.tvUgcShare2 = tvUgcShare2;
        this.video1 = video1;
        this.video2 = video2;
        this.videoLayout1 = videoLayout1;
        this.videoLayout2 = videoLayout2;
    }

    /**
     * With attachToRoot true the root joins root; with false, root only provides layout
     * parameters.
     */
    public static ItemHomeFeedDoubleVideoCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_double_video_card, root, attachToRoot);
    }

    /**
     * Detached inflation with a null parent, so the caller adds the root to a container.
     */
    public static ItemHomeFeedDoubleVideoCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_double_video_card, null, false);
    }

    /**
     * Wraps a view already inflated from this layout rather than building a new tree.
     */
    public static ItemHomeFeedDoubleVideoCardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
