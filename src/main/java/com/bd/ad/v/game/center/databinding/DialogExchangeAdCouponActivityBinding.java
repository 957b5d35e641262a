/*
 * Gives typed access to the exchange-ad-coupon dialog layout and holds ten of its views as fields:
 * a loading view, a ConstraintLayout, an exchange group view, close, decrease and increase images,
 * and text views for content, count, the exchange action and a hint. Callers inflate or bind it
 * through the static methods and drive the views directly, since the binding declares no
 * variables. A concrete subclass supplies each view in the constructor's parameter order.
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
 * Views and variables of the dialog_exchange_ad_coupon_activity layout.
 */
public abstract class DialogExchangeAdCouponActivityBinding extends ViewDataBinding {
    /**
     * Declared as plain View, so only View methods are available here without a cast; the same
     * holds for groupExchange.
     */
    public final android.view.View cardViewLoading;
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    public final android.view.View groupExchange;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivDecrease;
    public final android.widget.ImageView ivIncrease;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvExchange;
    public final android.widget.TextView tvExchangeHint;

    /**
     * Each argument goes into a final field in the same order, so each field always refers to the
     * view handed over at construction.
     */
    protected DialogExchangeAdCouponActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View cardViewLoading
            , androidx.constraintlayout.widget.ConstraintLayout clRoot
            , android.view.View groupExchange
            , android.widget.ImageView ivClose
            , android.widget.ImageView ivDecrease
            , android.widget.ImageView ivIncrease
            , android.widget.TextView tvContent
            , android.widget.TextView tvCount
            , android.widget.TextView tvExchange
            , android.widget.TextView tvExchangeHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewLoading = cardViewLoading;
        this.clRoot = clRoot;
        this.groupExchange = groupExchange;
        this.ivClose = ivClose;
        this.ivDecrease = ivDecrease;
        this.ivIncrease = ivIncrease;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvExchange = tvExchange;
        this.tvExchangeHint = tvExchangeHint;
    }

    public static DialogExchangeAdCouponActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_exchange_ad_coupon_activity, root, attachToRoot);
    }

    public static DialogExchangeAdCouponActivityBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_exchange_ad_coupon_activity, null, false);
    }

    /**
     * Works only on a view already inflated from this layout; no inflation happens here.
     */
    public static DialogExchangeAdCouponActivityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
