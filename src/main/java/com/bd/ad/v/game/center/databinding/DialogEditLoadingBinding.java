/*
 * Gives typed access to the edit-loading dialog layout, which exposes neither child views nor
 * variables. The binding serves only to inflate the layout, or attach to a view already inflated
 * from it, and to reach the root.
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
 * Views and variables of the dialog_edit_loading layout.
 */
public abstract class DialogEditLoadingBinding extends ViewDataBinding {

    protected DialogEditLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Returns the concrete binding through DataBindingUtil, which picks the subclass registered
     * for this layout.
     */
    public static DialogEditLoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_edit_loading, root, attachToRoot);
    }

    public static DialogEditLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_edit_loading, null, false);
    }

    public static DialogEditLoadingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
