/*
 * Gives typed access to the root of the dialog_get_double_buff layout, which exposes no child
 * views as fields. The inflate overloads and bind obtain an instance through DataBindingUtil,
 * which creates the concrete subclass.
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
 * Views and variables of the dialog_get_double_buff layout.
 */
public abstract class DialogGetDoubleBuffBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; the subclass passes 0 fields because nothing is observed.
     */
    protected DialogGetDoubleBuffBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root or root only lends it layout
     * params.
     */
    public static DialogGetDoubleBuffBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_get_double_buff, root, attachToRoot);
    }

    /**
     * Passes no parent, so the top view gets no container layout params until the caller attaches
     * it.
     */
    public static DialogGetDoubleBuffBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_get_double_buff, null, false);
    }

    public static DialogGetDoubleBuffBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
