/*
 * Holds typed references to the back button, progress bar, SmartRefreshLayout and RecyclerView of
 * the activity_basic_mode layout, and offers static factories that inflate or bind it through
 * DataBindingUtil. The protected constructor stores what the concrete subclass extracted from the
 * inflated tree, so callers obtain instances only through the factories.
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
 * Views and variables of the activity_basic_mode layout.
 */
public abstract class ActivityBasicModeBinding extends ViewDataBinding {
    public final android.widget.ImageView ivHeaderBack;
    public final android.widget.ProgressBar loadingPb;
    /**
     * The type must match the view class used in the XML, or the subclass cast fails at
     * construction.
     */
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView rvFeeds;

    protected ActivityBasicModeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivHeaderBack
            , android.widget.ProgressBar loadingPb
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , androidx.recyclerview.widget.RecyclerView rvFeeds
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeaderBack = ivHeaderBack;
        this.loadingPb = loadingPb;
        this.refreshLayout = refreshLayout;
        this.rvFeeds = rvFeeds;
    }

    public static ActivityBasicModeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_basic_mode, root, attachToRoot);
    }

    /**
     * No parent is given, so the caller must attach getRoot() itself.
     */
    public static ActivityBasicModeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_basic_mode, null, false);
    }

    /**
     * Binds a tree already inflated from this layout.
     */
    public static ActivityBasicModeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
