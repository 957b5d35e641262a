/*
 * Binds the dialog_second_ensure_exit layout with no view fields or variables; it serves only to
 * inflate the layout or wrap an existing view and expose its root.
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
 * Views and variables of the dialog_second_ensure_exit layout.
 */
public abstract class DialogSecondEnsureExitBinding extends ViewDataBinding {

    /**
     * Takes no views, because the layout maps none into fields.
     */
    protected DialogSecondEnsureExitBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot controls whether the views are added to root, which may be null.
     */
    public static DialogSecondEnsureExitBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_second_ensure_exit, root, attachToRoot);
    }

    /**
     * Leaves the inflated views unattached for the caller to place.
     */
    public static DialogSecondEnsureExitBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_second_ensure_exit, null, false);
    }

    /**
     * Returns any binding already tied to the view, else builds one.
     */
    public static DialogSecondEnsureExitBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
