/*
 * Abstract data-binding type for the v_activity_debug_setting layout; it declares no view fields
 * and no variables. The static factories either inflate that layout or attach to an already
 * inflated view, with DataBindingUtil creating the concrete binding.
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
 * Views and variables of the v_activity_debug_setting layout.
 */
public abstract class VActivityDebugSettingBinding extends ViewDataBinding {

    protected VActivityDebugSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VActivityDebugSettingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_debug_setting, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    public static VActivityDebugSettingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_debug_setting, null, false);
    }

    public static VActivityDebugSettingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
