/*
 * Gives typed access to a dialog layout that exposes no child views and no variables. Callers get
 * an instance by inflating the layout or by binding a view already inflated from it, and the
 * concrete subclass finds the views.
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
 * Views and variables of the dialog_custom_single_btn_with_close layout.
 */
public abstract class DialogCustomSingleBtnWithCloseBinding extends ViewDataBinding {

    /**
     * Takes only the root and the count of observed fields, because there are no child view fields
     * to pass up.
     */
    protected DialogCustomSingleBtnWithCloseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogCustomSingleBtnWithCloseBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_custom_single_btn_with_close, root, attachToRoot);
    }

    public static DialogCustomSingleBtnWithCloseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_custom_single_btn_with_close, null, false);
    }

    public static DialogCustomSingleBtnWithCloseBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
