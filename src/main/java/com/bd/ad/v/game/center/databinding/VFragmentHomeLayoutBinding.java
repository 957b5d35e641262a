/*
 * Declares the typed view fields for the home fragment layout and the view model it binds. A
 * generated subclass locates the views and implements setViewModel. The constructor stores each
 * view in its final field. networkErrorLayout holds an included layout's binding rather than a
 * view, so the constructor also registers it with setContainedBinding to tie the nested binding to
 * this one. mViewModel is the only mutable state, and subclasses supply setViewModel for it.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.home.launcher.view.HomeLauncherContainerView;
import com.bd.ad.v.game.center.home.viewmodel.HomeViewModel;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.bd.ad.v.game.center.base.ui.VTitleStatusBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class VFragmentHomeLayoutBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final ConstraintLayout bannerLayout;

    public final ConstraintLayout bottomLayout;

    public final FrameLayout contentFrame;

    public final ConstraintLayout toolbarLayout;

    public final TextView titleText;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ImageView searchIcon;

    public final TextView messageIcon;

    public final HomeLauncherContainerView launcherContainer;

    public final FrameLayout loadingFrame;

    public final ProgressBar progressBar;

    /**
     * Holds the binding object of an included layout, not a View, so its views are reached through
     * that binding's own fields.
     */
    public final VNetworkErrorLayoutBinding networkErrorLayout;

    public final ScrollMonitorRecyclerView gameRecyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final ConstraintLayout statusLayout;

    public final VTitleStatusBarView statusBarView;

    public final TextView titleTextView;

    public final TextView subtitleText;

    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * Parameters follow a different order from the field declarations, with bottomLayout last.
     * Several neighbours share a type, such as leftIcon, rightIcon and searchIcon, so a swapped
     * argument compiles but fills the wrong field.
     */
    public VFragmentHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ConstraintLayout bannerLayout
        , FrameLayout contentFrame
        , ConstraintLayout toolbarLayout
        , TextView titleText
        , ImageView leftIcon
        , ImageView rightIcon
        , ImageView searchIcon
        , TextView messageIcon
        , HomeLauncherContainerView launcherContainer
        , FrameLayout loadingFrame
        , ProgressBar progressBar
        , VNetworkErrorLayoutBinding networkErrorLayout
        , ScrollMonitorRecyclerView gameRecyclerView
        , SmartRefreshLayout refreshLayout
        , ConstraintLayout statusLayout
        , VTitleStatusBarView statusBarView
        , TextView titleTextView
        , TextView subtitleText
        , ConstraintLayout bottomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerLayout = bannerLayout;
        this.contentFrame = contentFrame;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.searchIcon = searchIcon;
        this.messageIcon = messageIcon;
        this.launcherContainer = launcherContainer;
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.networkErrorLayout = networkErrorLayout;
        // Registered right after assignment, so rebind requests raised by the included error
        // layout are forwarded to this binding.
        setContainedBinding(this.networkErrorLayout);
        this.gameRecyclerView = gameRecyclerView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.statusBarView = statusBarView;
        this.titleTextView = titleTextView;
        this.subtitleText = subtitleText;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Declared abstract, so how the model is stored and bound is left to the implementing
     * subclass.
     */
    public abstract void setViewModel(HomeViewModel viewModel);
}
