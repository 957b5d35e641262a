/*
 * Abstract binding for the item_redeem_code_mile_post layout, which exposes no views or variables.
 * Its three static methods inflate a new item or bind an existing view through DataBindingUtil.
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
 * Views and variables of the item_redeem_code_mile_post layout.
 */
public abstract class ItemRedeemCodeMilePostBinding extends ViewDataBinding {

    protected ItemRedeemCodeMilePostBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemRedeemCodeMilePostBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_redeem_code_mile_post, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so no parent layout params are applied and the caller attaches
     * the view.
     */
    public static ItemRedeemCodeMilePostBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_redeem_code_mile_post, null, false);
    }

    /**
     * The view passed in is expected to be the root of this layout.
     */
    public static ItemRedeemCodeMilePostBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
