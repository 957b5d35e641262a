/*
 * Collects the handles of activity_exchange_record: eight views, plus layoutError, the nested
 * binding of an included layout. The protected constructor stores what the subclass finds in the
 * inflated tree. The static methods hand the layout id or a view to DataBindingUtil to get that
 * subclass. The included layout's views are one level down, reached through layoutError.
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
 * Views and variables of the activity_exchange_record layout.
 */
public abstract class ActivityExchangeRecordBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.FrameLayout layoutEmpty;
    /**
     * Not a view: its root is reached with layoutError.getRoot(), and the subclass forwards
     * invalidation, pending checks and the lifecycle owner to it.
     */
    public final com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding layoutError;
    public final android.widget.ProgressBar pbLoading;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.bd.ad.v.game.center.home.views.VRefreshFooter refreshFooter;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    public final android.view.View titleBar;
    public final android.widget.TextView tvCustomerService;

    /**
     * Parameter order matches the field order and the slot order the subclass casts from;
     * reordering one without the others puts views in the wrong fields.
     */
    protected ActivityExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBack
            , android.widget.FrameLayout layoutEmpty
            , com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding layoutError
            , android.widget.ProgressBar pbLoading
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.bd.ad.v.game.center.home.views.VRefreshFooter refreshFooter
            , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
            , android.view.View titleBar
            , android.widget.TextView tvCustomerService
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.layoutEmpty = layoutEmpty;
        this.layoutError = layoutError;
        this.pbLoading = pbLoading;
        this.recyclerView = recyclerView;
        this.refreshFooter = refreshFooter;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
        this.tvCustomerService = tvCustomerService;
    }

    public static ActivityExchangeRecordBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_exchange_record, root, attachToRoot);
    }

    public static ActivityExchangeRecordBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_exchange_record, null, false);
    }

    /**
     * Reuses a binding already stored on the view's root when there is one.
     */
    public static ActivityExchangeRecordBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
