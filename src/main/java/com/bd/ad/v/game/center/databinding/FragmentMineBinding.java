/*
 * Gives typed access to 39 views of the fragment_mine layout, three of them held as bindings of
 * included layouts, and to two variables: an Activity and a MineViewModel. Instances come from the
 * static inflate overloads or from bind, which route through DataBindingUtil to the concrete
 * subclass. That subclass passes every view to the constructor in declared order and implements
 * the two setters. The getters only return the protected fields that those setters write, so they
 * return null until a setter has run.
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
 * Views and variables of the fragment_mine layout.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.bd.ad.v.game.center.view.BannerView circleBanner;
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    public final androidx.constraintlayout.widget.ConstraintLayout clHeader;
    public final android.view.View gameCircleMaskLeft;
    public final android.view.View gameCircleMaskRight;
    /**
     * Held as the included layout's binding object rather than as a View, so callers go through
     * that binding to reach the included views.
     */
    public final com.bd.ad.v.game.center.databinding.IncludeMineMissionModuleBinding includeMissionModule;
    /**
     * Also an included layout, kept as its binding rather than as a View.
     */
    public final com.bd.ad.v.game.center.databinding.IncludeMineTalentStarBinding includeTalentStar;
    public final android.widget.ImageView ivDownloadCenter;
    public final android.widget.ImageView ivMineSetting;
    public final android.widget.ImageView ivMineShare;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView ivAvatar;
    public final androidx.constraintlayout.widget.ConstraintLayout llGameCircle;
    public final android.widget.LinearLayout llTitles;
    public final android.view.View loadingDialog;
    /**
     * A third included layout, whose binding type comes from the base.ui.databinding package
     * rather than from this one.
     */
    public final com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding networkErrorLayout;
    public final android.view.View redPoint;
    public final com.bd.ad.v.game.center.home.views.VRefreshHeader refreshHeader;
    /**
     * rvGameCircle and rvGameList share the RecyclerView type, so only argument order decides
     * which view each one receives.
     */
    public final androidx.recyclerview.widget.RecyclerView rvGameCircle;
    public final androidx.recyclerview.widget.RecyclerView rvGameList;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * statusBarView and topStatusBarView are both VTitleStatusBarView, so swapping their
     * constructor arguments would still compile.
     */
    public final com.bd.ad.v.game.center.base.ui.VTitleStatusBarView statusBarView;
    public final com.bd.ad.v.game.center.base.ui.VTitleStatusBarView topStatusBarView;
    public final com.bd.ad.v.game.center.common.view.DinTextView tvAccountNumber;
    public final android.widget.TextView tvAccountLabel;
    public final android.widget.Button tvBindGame;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView12 tvGameCircle;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView tvHomepage;
    public final android.widget.ImageView ivHomepage;
    public final android.widget.TextView tvLogin;
    public final com.bd.ad.v.game.center.common.view.DinTextView tvMineCoin;
    public final android.widget.TextView tvMineCoinHint;
    public final com.bd.ad.v.game.center.common.view.DinTextView tvNoAdvertisingCoupons;
    public final android.widget.TextView tvNoAdvertisingCouponsHint;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView12 tvNickName;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView12 tvNickNameLabel;
    public final android.view.View vTopBg;
    public final android.view.View viewMissionTopBg;
    public final com.bd.ad.v.game.center.downloadcenter.view.RedDotView viewRedDot;
    /**
     * Written by the subclass's setActivity and may hold null.
     */
    @Bindable
    protected android.app.Activity mActivity;
    /**
     * Written by setViewModel in the subclass and read back unchanged by getViewModel.
     */
    @Bindable
    protected com.bd.ad.v.game.center.mine.viewModel.MineViewModel mViewModel;

    /**
     * Every argument is stored as given, in field order. Many arguments share a type (three
     * ConstraintLayouts, two RecyclerViews, two VTitleStatusBarViews, six plain Views, four
     * ImageViews, four TextViews, three DinTextViews and three VMediumTextView12s), so a reordered
     * call would still compile but bind the wrong views.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , com.bd.ad.v.game.center.view.BannerView circleBanner
            , androidx.constraintlayout.widget.ConstraintLayout clRoot
            , androidx.constraintlayout.widget.ConstraintLayout clHeader
            , android.view.View gameCircleMaskLeft
            , android.view.View gameCircleMaskRight
            , com.bd.ad.v.game.center.databinding.IncludeMineMissionModuleBinding includeMissionModule
            , com.bd.ad.v.game.center.databinding.IncludeMineTalentStarBinding includeTalentStar
            , android.widget.ImageView ivDownloadCenter
            , android.widget.ImageView ivMineSetting
            , android.widget.ImageView ivMineShare
            , com.bd.ad.v.game.center.base.ui.NiceImageView ivAvatar
            , androidx.constraintlayout.widget.ConstraintLayout llGameCircle
            , android.widget.LinearLayout llTitles
            , android.view.View loadingDialog
            , com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding networkErrorLayout
            , android.view.View redPoint
            , com.bd.ad.v.game.center.home.views.VRefreshHeader refreshHeader
            , androidx.recyclerview.widget.RecyclerView rvGameCircle
            , androidx.recyclerview.widget.RecyclerView rvGameList
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , com.bd.ad.v.game.center.base.ui.VTitleStatusBarView statusBarView
            , com.bd.ad.v.game.center.base.ui.VTitleStatusBarView topStatusBarView
            , com.bd.ad.v.game.center.common.view.DinTextView tvAccountNumber
            , android.widget.TextView tvAccountLabel
            , android.widget.Button tvBindGame
            , com.bd.ad.v.game.center.common.view.VMediumTextView12 tvGameCircle
            , com.bd.ad.v.game.center.common.view.VMediumTextView tvHomepage
            , android.widget.ImageView ivHomepage
            , android.widget.TextView tvLogin
            , com.bd.ad.v.game.center.common.view.DinTextView tvMineCoin
            , android.widget.TextView tvMineCoinHint
            , com.bd.ad.v.game.center.common.view.DinTextView tvNoAdvertisingCoupons
            , android.widget.TextView tvNoAdvertisingCouponsHint
            , com.bd.ad.v.game.center.common.view.VMediumTextView12 tvNickName
            , com.bd.ad.v.game.center.common.view.VMediumTextView12 tvNickNameLabel
            , android.view.View vTopBg
            , android.view.View viewMissionTopBg
            , com.bd.ad.v.game.center.downloadcenter.view.RedDotView viewRedDot
    ) {
        // The base constructor runs first, so every view field is still unset while
        // ViewDataBinding's constructor executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.circleBanner = circleBanner;
        this.clRoot = clRoot;
        this.clHeader = clHeader;
        this.gameCircleMaskLeft = gameCircleMaskLeft;
        this.gameCircleMaskRight = gameCircleMaskRight;
        this.includeMissionModule = includeMissionModule;
        this.includeTalentStar = includeTalentStar;
        this.ivDownloadCenter = ivDownloadCenter;
        this.ivMineSetting = ivMineSetting;
        this.ivMineShare = ivMineShare;
        this.ivAvatar = ivAvatar;
        this.llGameCircle = llGameCircle;
        this.llTitles = llTitles;
        this.loadingDialog = loadingDialog;
        this.networkErrorLayout = networkErrorLayout;
        this.redPoint = redPoint;
        this.refreshHeader = refreshHeader;
        this.rvGameCircle = rvGameCircle;
        this.rvGameList = rvGameList;
        this.refreshLayout = refreshLayout;
        this.statusBarView = statusBarView;
        this.topStatusBarView = topStatusBarView;
        this.tvAccountNumber = tvAccountNumber;
        this.tvAccountLabel = tvAccountLabel;
        this.tvBindGame = tvBindGame;
        this.tvGameCircle = tvGameCircle;
        this.tvHomepage = tvHomepage;
        this.ivHomepage = ivHomepage;
        this.tvLogin = tvLogin;
        this.tvMineCoin = tvMineCoin;
        this.tvMineCoinHint = tvMineCoinHint;
        this.tvNoAdvertisingCoupons = tvNoAdvertisingCoupons;
        this.tvNoAdvertisingCouponsHint = tvNoAdvertisingCouponsHint;
        this.tvNickName = tvNickName;
        this.tvNickNameLabel = tvNickNameLabel;
        this.vTopBg = vTopBg;
        this.viewMissionTopBg = viewMissionTopBg;
        this.viewRedDot = viewRedDot;
    }

    /**
     * Abstract: the subclass stores the Activity and decides how the change reaches the views.
     * getActivity returns whatever was last passed, including null.
     */
    public abstract void setActivity(@Nullable android.app.Activity activity);

    /**
     * Returns the field directly, with no lookup, so the result is null until setActivity has run.
     */
    @Nullable
    public android.app.Activity getActivity() {
        return mActivity;
    }

    /**
     * Abstract: the subclass stores the MineViewModel and handles propagating it. The parameter
     * type rules out any other model at compile time.
     */
    public abstract void setViewModel(@Nullable com.bd.ad.v.game.center.mine.viewModel.MineViewModel viewModel);

    /**
     * Returns the stored model as is, or null before setViewModel has been called.
     */
    @Nullable
    public com.bd.ad.v.game.center.mine.viewModel.MineViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passing attachToRoot true adds the inflated view to root at once. With false, root only
     * supplies layout parameters.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot);
    }

    /**
     * Uses a null parent and false, so the inflated root is neither attached nor given parent
     * layout parameters.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mine, null, false);
    }

    /**
     * Expects a view inflated from fragment_mine, and DataBindingUtil.bind returns the binding for
     * that view.
     */
    public static FragmentMineBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
