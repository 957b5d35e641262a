/*
 * Base type for bindings of the dialog_real_name_change layout, with no view fields of its own.
 * Its static methods inflate the layout, with or without a parent, or wrap an already inflated
 * view via DataBindingUtil.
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
 * Views and variables of the dialog_real_name_change layout.
 */
public abstract class DialogRealNameChangeBinding extends ViewDataBinding {

    protected DialogRealNameChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogRealNameChangeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_real_name_change, root, attachToRoot);
    }

    public static DialogRealNameChangeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_real_name_change, null, false);
    }

    /**
     * The view must come from the dialog_real_name_change layout so that DataBindingUtil can pick
     * the matching concrete class.
     */
    public static DialogRealNameChangeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
