/*
 * Typed handle for the dialog_basic_mode_alert layout, which exposes no child views or variables.
 * The static methods either inflate that layout through DataBindingUtil or return the binding for
 * a view already inflated from it.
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
 * Views and variables of the dialog_basic_mode_alert layout.
 */
public abstract class DialogBasicModeAlertBinding extends ViewDataBinding {

    protected DialogBasicModeAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogBasicModeAlertBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_basic_mode_alert, root, attachToRoot);
    }

    public static DialogBasicModeAlertBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_basic_mode_alert, null, false);
    }

    /**
     * DataBindingUtil.bind returns the binding already stored on the view or creates one, so the
     * view must be the root of this layout.
     */
    public static DialogBasicModeAlertBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
