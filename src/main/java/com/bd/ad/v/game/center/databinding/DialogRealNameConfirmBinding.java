/*
 * Base type for bindings of the dialog_real_name_confirm layout. It declares no view references,
 * and its static methods inflate that layout or bind an existing view through DataBindingUtil,
 * returning the concrete subclass.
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
 * Views and variables of the dialog_real_name_confirm layout.
 */
public abstract class DialogRealNameConfirmBinding extends ViewDataBinding {

    protected DialogRealNameConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogRealNameConfirmBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_real_name_confirm, root, attachToRoot);
    }

    /**
     * Same as passing a null parent with attachToRoot false. The returned root is detached and has
     * no layout parameters from a parent.
     */
    public static DialogRealNameConfirmBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_real_name_confirm, null, false);
    }

    public static DialogRealNameConfirmBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
