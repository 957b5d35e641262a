/*
 * Exposes fifteen views of the activity_exchange_center layout as final public fields, so callers
 * reach them without findViewById. A subclass finds each view in the inflated tree and passes it
 * to the protected constructor, which stores it unchanged. The static inflate and bind methods
 * return that subclass through DataBindingUtil, keyed by the layout id. Nothing in this class
 * reads or writes the fields after construction.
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
 * Views and variables of the activity_exchange_center layout.
 */
public abstract class ActivityExchangeCenterBinding extends ViewDataBinding {
    public final android.widget.TextView btnExchangeRecord;
    public final android.widget.TextView btnTaskCenter;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivHeaderBg;
    public final android.widget.ImageView ivHeaderForeground;
    public final android.widget.FrameLayout layoutError;
    public final android.widget.FrameLayout layoutLoading;
    public final android.widget.FrameLayout layoutTitleBar;
    public final com.bd.ad.v.game.center.home.views.VRefreshHeader refreshHeader;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView rvBenefits;
    public final android.widget.TextView tvCoin;
    public final android.widget.TextView tvCoinLabel;
    public final android.widget.TextView tvHeaderTitle;
    public final android.view.View viewHeaderSpace;

    /**
     * Arguments arrive in the same order as the fields are declared. _localFieldCount tells the
     * base class how many observable objects to track, and the subclass passes 0.
     */
    protected ActivityExchangeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnExchangeRecord
            , android.widget.TextView btnTaskCenter
            , android.widget.ImageView ivBack
            , android.widget.ImageView ivHeaderBg
            , android.widget.ImageView ivHeaderForeground
            , android.widget.FrameLayout layoutError
            , android.widget.FrameLayout layoutLoading
            , android.widget.FrameLayout layoutTitleBar
            , com.bd.ad.v.game.center.home.views.VRefreshHeader refreshHeader
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , androidx.recyclerview.widget.RecyclerView rvBenefits
            , android.widget.TextView tvCoin
            , android.widget.TextView tvCoinLabel
            , android.widget.TextView tvHeaderTitle
            , android.view.View viewHeaderSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExchangeRecord = btnExchangeRecord;
        this.btnTaskCenter = btnTaskCenter;
        this.ivBack = ivBack;
        this.ivHeaderBg = ivHeaderBg;
        this.ivHeaderForeground = ivHeaderForeground;
        this.layoutError = layoutError;
        this.layoutLoading = layoutLoading;
        this.layoutTitleBar = layoutTitleBar;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.rvBenefits = rvBenefits;
        this.tvCoin = tvCoin;
        this.tvCoinLabel = tvCoinLabel;
        this.tvHeaderTitle = tvHeaderTitle;
        this.viewHeaderSpace = viewHeaderSpace;
    }

    /**
     * When attachToRoot is true the inflated view is added to root, but the returned binding still
     * refers to the layout's own root view, not to root.
     */
    public static ActivityExchangeCenterBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_exchange_center, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the caller must attach getRoot() of the result itself.
     */
    public static ActivityExchangeCenterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_exchange_center, null, false);
    }

    /**
     * Looks up a binding already stored on the view before building a new one, so calling bind
     * twice on the same root returns the same object.
     */
    public static ActivityExchangeCenterBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
