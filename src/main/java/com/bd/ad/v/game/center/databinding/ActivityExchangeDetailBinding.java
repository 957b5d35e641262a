/*
 * Holds the typed handles of activity_exchange_detail: ten views plus layoutError, which is the
 * nested binding of an included layout rather than a view. The protected constructor stores what
 * the subclass found. The static methods create that subclass through DataBindingUtil from the
 * layout id or from an existing view. Because layoutError is itself a binding, callers reach its
 * views through its own fields and its root through getRoot().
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
 * Views and variables of the activity_exchange_detail layout.
 */
public abstract class ActivityExchangeDetailBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.exchange.view.BenefitGalleryView benefitGallery;
    public final android.widget.ImageView ivBack;
    /**
     * The subclass ties this child's invalidation, pending checks, lifecycle owner and rebinds to
     * this binding, so the two stay in step.
     */
    public final com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding layoutError;
    public final android.widget.TextView tvAwardName;
    public final android.widget.TextView tvCoinNum;
    public final android.widget.TextView tvDescription;
    public final android.widget.TextView tvExchangeAward;
    public final android.widget.TextView tvTitle;
    public final android.widget.ProgressBar pbLoading;
    public final android.widget.LinearLayout layoutContent;
    public final android.widget.LinearLayout layoutEmpty;

    /**
     * The subclass passes 1 as _localFieldCount, reserving one tracked slot for layoutError.
     */
    protected ActivityExchangeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.exchange.view.BenefitGalleryView benefitGallery
            , android.widget.ImageView ivBack
            , com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding layoutError
            , android.widget.TextView tvAwardName
            , android.widget.TextView tvCoinNum
            , android.widget.TextView tvDescription
            , android.widget.TextView tvExchangeAward
            , android.widget.TextView tvTitle
            , android.widget.ProgressBar pbLoading
            , android.widget.LinearLayout layoutContent
            , android.widget.LinearLayout layoutEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitGallery = benefitGallery;
        this.ivBack = ivBack;
        this.layoutError = layoutError;
        this.tvAwardName = tvAwardName;
        this.tvCoinNum = tvCoinNum;
        this.tvDescription = tvDescription;
        this.tvExchangeAward = tvExchangeAward;
        this.tvTitle = tvTitle;
        this.pbLoading = pbLoading;
        this.layoutContent = layoutContent;
        this.layoutEmpty = layoutEmpty;
    }

    /**
     * Inflating through DataBindingUtil also builds the included layout's binding, which ends up
     * in layoutError.
     */
    public static ActivityExchangeDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_exchange_detail, root, attachToRoot);
    }

    /**
     * Behaves like the three-argument form with a null parent and attachToRoot false.
     */
    public static ActivityExchangeDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_exchange_detail, null, false);
    }

    public static ActivityExchangeDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
