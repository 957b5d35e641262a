/*
 * Gives typed entry points to the dialog_gift_select_suc layout. Both inflate overloads and bind
 * go through DataBindingUtil, which hands back the binding subclass registered for that layout. No
 * child views or variables are declared, so the binding carries only the root view and base-class
 * behaviour.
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
 * Views and variables of the dialog_gift_select_suc layout.
 */
public abstract class DialogGiftSelectSucBinding extends ViewDataBinding {

    protected DialogGiftSelectSucBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogGiftSelectSucBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_gift_select_suc, root, attachToRoot);
    }

    public static DialogGiftSelectSucBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the root's layout parameters are not resolved against any
        // container, and nothing is attached.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_gift_select_suc, null, false);
    }

    public static DialogGiftSelectSucBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
