/*
 * Gives typed access to the v_debug_settings_config_layout layout, which has no view fields or
 * variables. Each static helper passes the layout id to DataBindingUtil, which inflates or binds
 * the view and returns the concrete binding. The protected constructor serves only that concrete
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
 * Views and variables of the v_debug_settings_config_layout layout.
 */
public abstract class VDebugSettingsConfigLayoutBinding extends ViewDataBinding {

    protected VDebugSettingsConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Passes the count of local observable fields straight to ViewDataBinding; the concrete
        // subclass supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VDebugSettingsConfigLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_debug_settings_config_layout, root, attachToRoot);
    }

    public static VDebugSettingsConfigLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_debug_settings_config_layout, null, false);
    }

    public static VDebugSettingsConfigLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
