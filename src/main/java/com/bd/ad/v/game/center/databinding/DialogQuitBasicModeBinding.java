/*
 * Gives typed inflate and bind access to the dialog_quit_basic_mode layout, each call delegating
 * to DataBindingUtil, which produces the binding subclass registered for that layout id. No child
 * views or variables are declared, leaving only the root and base-class behaviour.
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
 * Views and variables of the dialog_quit_basic_mode layout.
 */
public abstract class DialogQuitBasicModeBinding extends ViewDataBinding {

    protected DialogQuitBasicModeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogQuitBasicModeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_quit_basic_mode, root, attachToRoot);
    }

    public static DialogQuitBasicModeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_quit_basic_mode, null, false);
    }

    /**
     * Expects a view inflated from dialog_quit_basic_mode, since DataBindingUtil chooses the
     * binding by the view's layout.
     */
    public static DialogQuitBasicModeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
