/*
 * Abstract data-binding type for the v_activity_game_detail layout. It holds the screen's views in
 * final fields, two included layouts as nested bindings, and three bindable variables: a source
 * video id, a video position and a GameDetailViewModel. The concrete subclass passes every mapped
 * object to the constructor in parameter order and implements the three setters, while the getters
 * here only read the protected fields. Static factories inflate the layout or bind an existing
 * view through DataBindingUtil.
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
 * Views and variables of the v_activity_game_detail layout.
 */
public abstract class VActivityGameDetailBinding extends ViewDataBinding {
    /**
     * These fields are final and set only in the constructor, so they keep the objects mapped at
     * inflation for the life of the binding.
     */
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout clBottomBar;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final android.widget.ImageView ivAttributeArrow;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivBanner;
    public final android.widget.ImageView ivFloatBall;
    /**
     * Typed as a plain View, so callers get no widget-specific API without a cast.
     */
    public final android.view.View layoutContent;
    /**
     * This is a nested binding for an included error layout from the base.ui package, not a View,
     * and that layout's views are reached through it.
     */
    public final com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding layoutError;
    public final android.view.View layoutGameInfo;
    public final android.view.View layoutLabel;
    /**
     * Also a nested binding, this one for the included game-detail promotion layout.
     */
    public final com.bd.ad.v.game.center.databinding.LayoutGameDetailPromotionBinding layoutPromotion;
    public final android.view.View layoutTab;
    public final android.view.View layoutTabTop;
    /**
     * Despite its layout-style name, this field is a TextView.
     */
    public final android.widget.TextView layoutTitle;
    public final android.view.View layoutToolbar;
    public final android.widget.LinearLayout llTabCircle;
    public final android.widget.LinearLayout llTabReview;
    public final androidx.recyclerview.widget.RecyclerView rvAttribute;
    public final android.view.View spaceAttribute;
    public final com.bd.ad.v.game.center.view.starrating.StarRatingView starView;
    /**
     * Here titleBar is a plain View, not a LayoutTitleBinding as it is in the download-center and
     * push-test bindings.
     */
    public final android.view.View titleBar;
    public final android.widget.TextView tvFocusCount;
    public final android.widget.TextView tvFocusCountTop;
    public final android.widget.TextView tvLabel;
    public final android.widget.TextView tvReviewCount;
    public final android.widget.TextView tvReviewCountTop;
    public final android.widget.TextView tvScore;
    public final android.widget.TextView tvSummary;
    public final android.widget.TextView tvTabDesc;
    public final android.widget.TextView tvTabDescTop;
    public final android.widget.TextView tvTabReview;
    public final android.widget.TextView tvTabReviewTop;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvUnlockCountdown;
    public final android.widget.TextView tvUnlockTip;
    /**
     * Media view from the videoshop library.
     */
    public final com.ss.android.videoshop.mediaview.SimpleMediaView videoView;
    public final android.view.View viewAttributeClick;
    public final android.view.View viewAttributeDivider;
    public final android.view.View viewCircleEntry;
    public final android.view.View viewCircleEntryTop;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final android.view.View viewTabIndicator;
    public final android.view.View viewTabIndicatorTop;
    @Bindable
    protected java.lang.String mFromVideoId;
    /**
     * A primitive long, so it reads 0 until it is set.
     */
    @Bindable
    protected long mVideoPosition;
    /**
     * Stays null until the subclass setter stores a view model.
     */
    @Bindable
    protected com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel mViewModel;

    /**
     * The argument order must match the order in which the subclass passes its mapped bindings;
     * parameters of the same type, such as the many TextViews, would swap silently if they were
     * reordered.
     */
    protected VActivityGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , androidx.constraintlayout.widget.ConstraintLayout clBottomBar
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , android.widget.ImageView ivAttributeArrow
            , android.widget.ImageView ivBack
            , android.widget.ImageView ivBanner
            , android.widget.ImageView ivFloatBall
            , android.view.View layoutContent
            , com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding layoutError
            , android.view.View layoutGameInfo
            , android.view.View layoutLabel
            , com.bd.ad.v.game.center.databinding.LayoutGameDetailPromotionBinding layoutPromotion
            , android.view.View layoutTab
            , android.view.View layoutTabTop
            , android.widget.TextView layoutTitle
            , android.view.View layoutToolbar
            , android.widget.LinearLayout llTabCircle
            , android.widget.LinearLayout llTabReview
            , androidx.recyclerview.widget.RecyclerView rvAttribute
            , android.view.View spaceAttribute
            , com.bd.ad.v.game.center.view.starrating.StarRatingView starView
            , android.view.View titleBar
            , android.widget.TextView tvFocusCount
            , android.widget.TextView tvFocusCountTop
            , android.widget.TextView tvLabel
            , android.widget.TextView tvReviewCount
            , android.widget.TextView tvReviewCountTop
            , android.widget.TextView tvScore
            , android.widget.TextView tvSummary
            , android.widget.TextView tvTabDesc
            , android.widget.TextView tvTabDescTop
            , android.widget.TextView tvTabReview
            , android.widget.TextView tvTabReviewTop
            , android.widget.TextView tvTitle
            , android.widget.TextView tvUnlockCountdown
            , android.widget.TextView tvUnlockTip
            , com.ss.android.videoshop.mediaview.SimpleMediaView videoView
            , android.view.View viewAttributeClick
            , android.view.View viewAttributeDivider
            , android.view.View viewCircleEntry
            , android.view.View viewCircleEntryTop
            , androidx.viewpager.widget.ViewPager viewPager
            , android.view.View viewTabIndicator
            , android.view.View viewTabIndicatorTop
    ) {
        // The local field count goes to the superclass, which uses it to size its listeners for
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.clBottomBar = clBottomBar;
        this.downloadButton = downloadButton;
        this.ivAttributeArrow = ivAttributeArrow;
        this.ivBack = ivBack;
        this.ivBanner = ivBanner;
        this.ivFloatBall = ivFloatBall;
        this.layoutContent = layoutContent;
        this.layoutError = layoutError;
        this.layoutGameInfo = layoutGameInfo;
        this.layoutLabel = layoutLabel;
        this.layoutPromotion = layoutPromotion;
        this.layoutTab = layoutTab;
        this.layoutTabTop = layoutTabTop;
        this.layoutTitle = layoutTitle;
        this.layoutToolbar = layoutToolbar;
        this.llTabCircle = llTabCircle;
        this.llTabReview = llTabReview;
        this.rvAttribute = rvAttribute;
        this.spaceAttribute = spaceAttribute;
        this.starView = starView;
        this.titleBar = titleBar;
        this.tvFocusCount = tvFocusCount;
        this.tvFocusCountTop = tvFocusCountTop;
        this.tvLabel = tvLabel;
        this.tvReviewCount = tvReviewCount;
        this.tvReviewCountTop = tvReviewCountTop;
        this.tvScore = tvScore;
        this.tvSummary = tvSummary;
        this.tvTabDesc = tvTabDesc;
        this.tvTabDescTop = tvTabDescTop;
        this.tvTabReview = tvTabReview;
        this.tvTabReviewTop = tvTabReviewTop;
        this.tvTitle = tvTitle;
        this.tvUnlockCountdown = tvUnlockCountdown;
        this.tvUnlockTip = tvUnlockTip;
        this.videoView = videoView;
        this.viewAttributeClick = viewAttributeClick;
        this.viewAttributeDivider = viewAttributeDivider;
        this.viewCircleEntry = viewCircleEntry;
        this.viewCircleEntryTop = viewCircleEntryTop;
        this.viewPager = viewPager;
        this.viewTabIndicator = viewTabIndicator;
        this.viewTabIndicatorTop = viewTabIndicatorTop;
    }

    /**
     * Implemented by the concrete subclass; this class only declares it, and getFromVideoId reads
     * back whatever that implementation stored.
     */
    public abstract void setFromVideoId(@Nullable java.lang.String fromVideoId);

    @Nullable
    public java.lang.String getFromVideoId() {
        // Returns the stored field as is, or null if it was never set.
        return mFromVideoId;
    }

    /**
     * Like the other setters, this one is implemented by the subclass, and getVideoPosition
     * returns the stored field.
     */
    public abstract void setVideoPosition(@Nullable long videoPosition);

    @Nullable
    public long getVideoPosition() {
        // Returns the field directly, so the value is what the last setter call stored, or 0 if
        // there was none.
        return mVideoPosition;
    }

    /**
     * Implemented by the subclass; the annotation allows null to be passed.
     */
    public abstract void setViewModel(@Nullable com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel viewModel);

    @Nullable
    public com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates under the given parent and attaches only when attachToRoot is true; the parent may
     * be null.
     */
    public static VActivityGameDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_game_detail, root, attachToRoot);
    }

    /**
     * Inflates the same layout with no parent and without attaching, so layout params that a
     * parent would supply are not applied.
     */
    public static VActivityGameDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_game_detail, null, false);
    }

    /**
     * Binds an already inflated view; the view must come from this layout for the result to be of
     * this type.
     */
    public static VActivityGameDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
