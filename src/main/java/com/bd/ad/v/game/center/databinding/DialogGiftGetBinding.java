/*
 * Gives typed access to the root of the dialog_gift_get layout, with no child views exposed as
 * fields. The inflate overloads and bind delegate to DataBindingUtil, which builds the concrete
 * subclass.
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
 * Views and variables of the dialog_gift_get layout.
 */
public abstract class DialogGiftGetBinding extends ViewDataBinding {

    /**
     * Forwards to ViewDataBinding; the subclass passes 0 as the field count since nothing is
     * observed.
     */
    protected DialogGiftGetBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root provides layout params and, only if attachToRoot is true, also becomes the parent of
     * the inflated tree.
     */
    public static DialogGiftGetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_gift_get, root, attachToRoot);
    }

    /**
     * A null parent means the root view has no container layout params until it is attached.
     */
    public static DialogGiftGetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_gift_get, null, false);
    }

    public static DialogGiftGetBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
