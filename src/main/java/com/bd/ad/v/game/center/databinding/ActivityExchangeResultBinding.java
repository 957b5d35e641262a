/*
 * Holds typed references to the views of the activity_exchange_result layout, so screen code can
 * reach them without findViewById lookups. A subclass maps the inflated view tree and hands each
 * view to the protected constructor. The constructor stores each one in a public final field that
 * never changes afterwards. The static inflate methods inflate the layout through DataBindingUtil
 * and return the binding it creates, while bind wraps a view tree that is already inflated. One
 * field, layoutError, is itself the binding of another layout rather than a view.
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
 * Views and variables of the activity_exchange_result layout.
 */
public abstract class ActivityExchangeResultBinding extends ViewDataBinding {
    public final android.widget.TextView btnBack;
    public final android.widget.TextView btnCopyOrderNum;
    public final android.widget.TextView btnCopySecret;
    public final android.widget.TextView btnCustomerService;
    public final android.widget.ImageView ivSkuImage;
    public final android.widget.FrameLayout layoutAddress;
    public final android.widget.FrameLayout layoutContent;
    /**
     * A nested binding, not a view: the error layout's own views are reached through it, and the
     * subclass keeps its rebinds and lifecycle owner in step with this binding.
     */
    public final com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding layoutError;
    public final android.widget.FrameLayout layoutSecretCode;
    public final android.widget.FrameLayout layoutSku;
    public final android.widget.ProgressBar pbLoading;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvExchangeResult;
    public final android.widget.TextView tvOrderNum;
    public final android.widget.TextView tvOrderTime;
    public final android.widget.TextView tvSecret;
    public final android.widget.TextView tvSkuName;
    public final android.widget.TextView tvSkuPrice;
    public final android.widget.TextView tvSkuRule;
    public final android.widget.TextView tvSkuRuleTitle;
    public final android.widget.TextView tvUserName;
    public final android.widget.TextView tvUserPhone;
    public final android.view.View viewExchangeResult;

    /**
     * _localFieldCount tells the ViewDataBinding base how many observed local fields to track, and
     * the subclass passes 1 for the nested error binding. Every view argument is stored exactly as
     * given, so a null passed in stays null in its field.
     */
    protected ActivityExchangeResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnBack
            , android.widget.TextView btnCopyOrderNum
            , android.widget.TextView btnCopySecret
            , android.widget.TextView btnCustomerService
            , android.widget.ImageView ivSkuImage
            , android.widget.FrameLayout layoutAddress
            , android.widget.FrameLayout layoutContent
            , com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding layoutError
            , android.widget.FrameLayout layoutSecretCode
            , android.widget.FrameLayout layoutSku
            , android.widget.ProgressBar pbLoading
            , android.widget.TextView tvAddress
            , android.widget.TextView tvExchangeResult
            , android.widget.TextView tvOrderNum
            , android.widget.TextView tvOrderTime
            , android.widget.TextView tvSecret
            , android.widget.TextView tvSkuName
            , android.widget.TextView tvSkuPrice
            , android.widget.TextView tvSkuRule
            , android.widget.TextView tvSkuRuleTitle
            , android.widget.TextView tvUserName
            , android.widget.TextView tvUserPhone
            , android.view.View viewExchangeResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnCopyOrderNum = btnCopyOrderNum;
        this.btnCopySecret = btnCopySecret;
        this.btnCustomerService = btnCustomerService;
        this.ivSkuImage = ivSkuImage;
        this.layoutAddress = layoutAddress;
        this.layoutContent = layoutContent;
        this.layoutError = layoutError;
        this.layoutSecretCode = layoutSecretCode;
        this.layoutSku = layoutSku;
        this.pbLoading = pbLoading;
        this.tvAddress = tvAddress;
        this.tvExchangeResult = tvExchangeResult;
        this.tvOrderNum = tvOrderNum;
        this.tvOrderTime = tvOrderTime;
        this.tvSecret = tvSecret;
        this.tvSkuName = tvSkuName;
        this.tvSkuPrice = tvSkuPrice;
        this.tvSkuRule = tvSkuRule;
        this.tvSkuRuleTitle = tvSkuRuleTitle;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
        this.viewExchangeResult = viewExchangeResult;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters, and a null root supplies none.
     */
    public static ActivityExchangeResultBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_exchange_result, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the caller must add the
     * returned root view to a hierarchy itself.
     */
    public static ActivityExchangeResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_exchange_result, null, false);
    }

    /**
     * DataBindingUtil picks the binding class from the view's layout, so view must come from
     * activity_exchange_result; another layout's binding would fail the implicit cast to this
     * type.
     */
    public static ActivityExchangeResultBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
