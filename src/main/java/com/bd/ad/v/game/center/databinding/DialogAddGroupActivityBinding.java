/*
 * Provides a typed binding for the dialog_add_group_activity layout with no view fields or
 * variables. It offers only factories that inflate the layout or bind its root through
 * DataBindingUtil, which returns the generated subclass.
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
 * Views and variables of the dialog_add_group_activity layout.
 */
public abstract class DialogAddGroupActivityBinding extends ViewDataBinding {

    protected DialogAddGroupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With a non-null root, root's layout parameters are applied to the inflated view even when
     * attachToRoot is false.
     */
    public static DialogAddGroupActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_add_group_activity, root, attachToRoot);
    }

    public static DialogAddGroupActivityBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_add_group_activity, null, false);
    }

    public static DialogAddGroupActivityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
