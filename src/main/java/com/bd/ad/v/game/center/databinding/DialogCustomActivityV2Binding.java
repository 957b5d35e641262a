/*
 * Typed handle for the dialog_custom_activity_v2 layout, with no view fields or variables of its
 * own. The static methods inflate that layout or return the binding of an existing view, all
 * through DataBindingUtil.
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
 * Views and variables of the dialog_custom_activity_v2 layout.
 */
public abstract class DialogCustomActivityV2Binding extends ViewDataBinding {

    protected DialogCustomActivityV2Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Forwards the observable-field count; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogCustomActivityV2Binding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_custom_activity_v2, root, attachToRoot);
    }

    public static DialogCustomActivityV2Binding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is not attached anywhere.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_custom_activity_v2, null, false);
    }

    public static DialogCustomActivityV2Binding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
