/*
 * Gives typed access to four views of the fragment_community_home layout and to two untyped
 * variables, networkViewModel and viewModel. Callers get an instance from one of the static
 * inflate methods or from bind, and all of these go through DataBindingUtil, which returns the
 * concrete subclass. That subclass must pass the views to the constructor in field order and must
 * implement the two setters. The getters here only read the protected fields that those setters
 * write.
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
 * Views and variables of the fragment_community_home layout.
 */
public abstract class FragmentCommunityHomeBinding extends ViewDataBinding {
    /**
     * Typed only as View, so a caller that needs a narrower API has to cast it first.
     */
    public final android.view.View adapter;
    public final android.widget.FrameLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Written by setNetworkViewModel in the subclass. It is typed Object, so any value or null is
     * accepted and no type check happens at this level.
     */
    @Bindable
    protected java.lang.Object mNetworkViewModel;
    @Bindable
    protected java.lang.Object mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The four views are stored in the order
     * given, and only their declared types check which view lands in which field.
     */
    protected FragmentCommunityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View adapter
            , android.widget.FrameLayout contentLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adapter = adapter;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setNetworkViewModel(@Nullable java.lang.Object networkViewModel);

    @Nullable
    public java.lang.Object getNetworkViewModel() {
        return mNetworkViewModel;
    }

    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters for the inflated view and
     * does not receive it as a child.
     */
    public static FragmentCommunityHomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_community_home, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the inflated root
     * gets no parent layout parameters.
     */
    public static FragmentCommunityHomeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_community_home, null, false);
    }

    /**
     * Expects a view already inflated from fragment_community_home, and DataBindingUtil.bind
     * returns the binding for it.
     */
    public static FragmentCommunityHomeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
