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
 * Views and variables of the activity_basic_mode_global layout.
 */
public abstract class ActivityBasicModeGlobalBinding extends ViewDataBinding {

    protected ActivityBasicModeGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityBasicModeGlobalBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_basic_mode_global, root, attachToRoot);
    }

    public static ActivityBasicModeGlobalBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_basic_mode_global, null, false);
    }

    public static ActivityBasicModeGlobalBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
