/*
 * Exposes the search result layout as a binding whose six final public fields give callers
 * emptyContainer, feedbackButton, loadingView, refreshLayout, rvSearchResult and the included
 * title bar's own binding. Static factories inflate the layout or bind an existing root.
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
 * Views and variables of the v_activity_search_result layout.
 */
public abstract class VActivitySearchResultBinding extends ViewDataBinding {
    public final android.widget.FrameLayout emptyContainer;
    public final android.widget.TextView feedbackButton;
    public final android.view.View loadingView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView rvSearchResult;
    /**
     * A nested binding object for the included layout, not a View; the title bar's views are
     * reached through it.
     */
    public final com.bd.ad.v.game.center.databinding.LayoutSearchResultTitleBarBinding titleBar;

    /**
     * The subclass supplies these from its mapped slots in this order, and each field is set once.
     */
    protected VActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout emptyContainer
            , android.widget.TextView feedbackButton
            , android.view.View loadingView
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , androidx.recyclerview.widget.RecyclerView rvSearchResult
            , com.bd.ad.v.game.center.databinding.LayoutSearchResultTitleBarBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContainer = emptyContainer;
        this.feedbackButton = feedbackButton;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.rvSearchResult = rvSearchResult;
        this.titleBar = titleBar;
    }

    public static VActivitySearchResultBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added under root.
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_search_result, root, attachToRoot);
    }

    public static VActivitySearchResultBinding inflate(LayoutInflater inflater) {
        // Has no parent, so nothing is attached and root layout params stay unresolved.
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_search_result, null, false);
    }

    public static VActivitySearchResultBinding bind(View view) {
        // The view must be the root of this layout; a binding already attached to it is returned.
        return DataBindingUtil.bind(view);
    }
}
