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

    protected ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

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
