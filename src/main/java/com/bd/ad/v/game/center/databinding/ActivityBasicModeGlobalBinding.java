/*
 * Exposes the single Switch of the activity_basic_mode_global layout and inflates that layout with
 * no parent through DataBindingUtil. Unlike the other bindings here, it offers no bind(View)
 * factory.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views of the basic-mode page: its mode switch.
 */
public abstract class ActivityBasicModeGlobalBinding extends ViewDataBinding {
    public final Switch settingSwitch;

    protected ActivityBasicModeGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Switch settingSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingSwitch = settingSwitch;
    }

    /**
     * The returned tree has no parent, so the caller attaches getRoot().
     */
    public static ActivityBasicModeGlobalBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_basic_mode_global, null, false);
    }
}
