/*
 * Holds the settings Switch and the included title-bar binding of the activity_basic_mode_setting
 * layout, and offers static factories that inflate or bind it through DataBindingUtil. The title
 * bar is a binding class from the common module, so its views are reached through titleBar rather
 * than directly.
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
 * Views and variables of the activity_basic_mode_setting layout.
 */
public abstract class ActivityBasicModeSettingBinding extends ViewDataBinding {
    public final android.widget.Switch settingSwitch;
    /**
     * The included title bar is kept as its own binding, so its inner views are reached through
     * this field.
     */
    public final com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding titleBar;

    protected ActivityBasicModeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Switch settingSwitch
            , com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingSwitch = settingSwitch;
        this.titleBar = titleBar;
    }

    public static ActivityBasicModeSettingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_basic_mode_setting, root, attachToRoot);
    }

    /**
     * No parent is given, so the caller must attach getRoot() itself.
     */
    public static ActivityBasicModeSettingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_basic_mode_setting, null, false);
    }

    /**
     * Binds a tree already inflated from this layout.
     */
    public static ActivityBasicModeSettingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
