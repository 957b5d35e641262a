/*
 * Typed entry point for the v_plain_popup_window layout, with no view fields or variables. Both
 * inflate overloads and bind go through DataBindingUtil, which returns the concrete binding for
 * this layout.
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
 * Views and variables of the v_plain_popup_window layout.
 */
public abstract class VPlainPopupWindowBinding extends ViewDataBinding {

    protected VPlainPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VPlainPopupWindowBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_plain_popup_window, root, attachToRoot);
    }

    public static VPlainPopupWindowBinding inflate(LayoutInflater inflater) {
        // Passing a null parent and false leaves the root unattached, so the caller must add it to
        // a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.v_plain_popup_window, null, false);
    }

    public static VPlainPopupWindowBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
