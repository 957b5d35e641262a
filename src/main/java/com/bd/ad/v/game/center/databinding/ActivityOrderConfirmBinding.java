/*
 * Exposes twelve views of the activity_order_confirm layout, three ImageViews, seven TextViews,
 * one LinearLayout and one plain View, and offers static methods that inflate the layout or bind
 * an existing view of it. DataBindingUtil selects the concrete binding for the layout resource;
 * the protected constructor receives each located view from the subclass in a fixed order and
 * keeps it in a final field, so the references never change after construction.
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
 * Views and variables of the activity_order_confirm layout.
 */
public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.LinearLayout layoutAddress;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvExchangeConfirm;
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvCoinNum;
    public final android.widget.ImageView ivArrowRight;
    public final android.widget.TextView tvSkuCoinForGameTask;
    public final android.view.View viewBgForClick;

    /**
     * Argument order must match the order in which the subclass reads its mapped slots, 1 through
     * 12; two TextViews swapped here would still compile and point each field at the other view.
     */
    protected ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBack
            , android.widget.TextView tvTitle
            , android.widget.LinearLayout layoutAddress
            , android.widget.TextView tvAddress
            , android.widget.TextView tvExchangeConfirm
            , android.widget.ImageView ivIcon
            , android.widget.TextView tvName
            , android.widget.TextView tvPrice
            , android.widget.TextView tvCoinNum
            , android.widget.ImageView ivArrowRight
            , android.widget.TextView tvSkuCoinForGameTask
            , android.view.View viewBgForClick
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.layoutAddress = layoutAddress;
        this.tvAddress = tvAddress;
        this.tvExchangeConfirm = tvExchangeConfirm;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvCoinNum = tvCoinNum;
        this.ivArrowRight = ivArrowRight;
        this.tvSkuCoinForGameTask = tvSkuCoinForGameTask;
        this.viewBgForClick = viewBgForClick;
    }

    /**
     * The returned binding's fields refer to views inside the newly inflated layout, whether or
     * not it was attached to root.
     */
    public static ActivityOrderConfirmBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_order_confirm, root, attachToRoot);
    }

    public static ActivityOrderConfirmBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_order_confirm, null, false);
    }

    public static ActivityOrderConfirmBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
