/*
 * Declares the views of the activity_up_coming_game_zone layout and its single bindable variable,
 * mTitle. Two fields, networkError and titleBar, hold nested bindings of included layouts instead
 * of views. Subclasses store the title through the abstract setTitle, getTitle reads back the
 * stored value, and the static methods create a binding through DataBindingUtil.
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
 * Views and variables of the activity_up_coming_game_zone layout.
 */
public abstract class ActivityUpComingGameZoneBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.bd.ad.v.game.center.view.BannerView bannerView;
    public final android.widget.FrameLayout contentLayout;
    public final android.widget.FrameLayout footerLayout;
    public final com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding networkError;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final com.bd.ad.v.game.center.databinding.LayoutTitleBinding titleBar;
    @Bindable
    protected java.lang.Object mTitle;

    protected ActivityUpComingGameZoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , com.bd.ad.v.game.center.view.BannerView bannerView
            , android.widget.FrameLayout contentLayout
            , android.widget.FrameLayout footerLayout
            , com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding networkError
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , com.bd.ad.v.game.center.databinding.LayoutTitleBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerView = bannerView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.networkError = networkError;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    /**
     * Implementations must store the value in mTitle, because getTitle returns that field.
     */
    public abstract void setTitle(@Nullable java.lang.Object title);

    @Nullable
    public java.lang.Object getTitle() {
        return mTitle;
    }

    public static ActivityUpComingGameZoneBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_up_coming_game_zone, root, attachToRoot);
    }

    public static ActivityUpComingGameZoneBinding inflate(LayoutInflater inflater) {
        // Passing null and false inflates a detached tree, which the caller must add to a parent
        // or set as content itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_up_coming_game_zone, null, false);
    }

    public static ActivityUpComingGameZoneBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
