/*
 * Holds typed references to the views of the game recommend card layout and offers static entry
 * points to inflate that layout or to bind an already inflated one. A subclass finds each view and
 * passes it through the protected constructor, which stores it in a public final field, so callers
 * reach views directly without searching the tree. Both inflate and bind go through
 * DataBindingUtil, which picks the concrete binding class for the layout resource.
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
 * Views and variables of the item_home_feed_game_recommend_card layout.
 */
public abstract class ItemHomeFeedGameRecommendCardBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor and is null when the layout had no view with the
     * matching id.
     */
    public final android.widget.FrameLayout arrowLayout;
    public final com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout clContainer;
    public final android.widget.TextView clTitle;
    public final android.widget.ImageView cover;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final android.widget.ImageView ivArrow;
    public final android.widget.ImageView ivGameIcon;
    public final android.widget.ImageView ivShadow;
    public final com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading;
    public final android.widget.FrameLayout scoreLayout;
    public final android.widget.TextView tvGameName;
    public final com.bd.ad.v.game.center.common.view.DinTextView tvGameScore;
    public final android.widget.TextView tvGameScoreNormal;
    public final android.widget.TextView tvTestLabel;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvUgcContent;
    public final android.widget.TextView tvUgcShare;
    public final android.widget.FrameLayout videoLayout;
    public final com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView viewGameFiveElements;

    /**
     * The parameter order is the contract with the subclass, which passes views by array index in
     * this same order. Swapping two parameters of the same type, such as tvTitle and tvUgcContent,
     * still compiles but stores each view in the other's field.
     */
    protected ItemHomeFeedGameRecommendCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout arrowLayout
            , com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout clContainer
            , android.widget.TextView clTitle
            , android.widget.ImageView cover
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , android.widget.ImageView ivArrow
            , android.widget.ImageView ivGameIcon
            , android.widget.ImageView ivShadow
            , com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading
            , android.widget.FrameLayout scoreLayout
            , android.widget.TextView tvGameName
            , com.bd.ad.v.game.center.common.view.DinTextView tvGameScore
            , android.widget.TextView tvGameScoreNormal
            , android.widget.TextView tvTestLabel
            , android.widget.TextView tvTitle
            , android.widget.TextView tvUgcContent
            , android.widget.TextView tvUgcShare
            , android.widget.FrameLayout videoLayout
            , com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView viewGameFiveElements
    ) {
        // _localFieldCount sizes the base class's table of observed objects; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowLayout = arrowLayout;
        this.clContainer = clContainer;
        this.clTitle = clTitle;
        this.cover = cover;
        this.downloadButton = downloadButton;
        this.ivArrow = ivArrow;
        this.ivGameIcon = ivGameIcon;
        this.ivShadow = ivShadow;
        this.loading = loading;
        this.scoreLayout = scoreLayout;
        this.tvGameName = tvGameName;
        this.tvGameScore = tvGameScore;
        this.tvGameScoreNormal = tvGameScoreNormal;
        this.tvTestLabel = tvTestLabel;
        this.tvTitle = tvTitle;
        this.tvUgcContent = tvUgcContent;
        this.tvUgcShare = tvUgcShare;
        this.videoLayout = videoLayout;
        this.viewGameFiveElements = viewGameFiveElements;
    }

    /**
     * With attachToRoot true the new views are added to root; otherwise root, if given, only
     * supplies layout parameters.
     */
    public static ItemHomeFeedGameRecommendCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_game_recommend_card, root, attachToRoot);
    }

    /**
     * With no parent and false, the views are neither attached nor given layout parameters from a
     * parent.
     */
    public static ItemHomeFeedGameRecommendCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_game_recommend_card, null, false);
    }

    /**
     * Returns the binding already stored on the view if there is one, otherwise creates one from
     * its layout tag. The view must be the root of this layout.
     */
    public static ItemHomeFeedGameRecommendCardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
