/*
 * Defines the typed holder for one debug-settings config row. It exposes the row's end-date text
 * view and image view as final fields and keeps the bound Config item in mItem. Callers get an
 * instance from inflate or bind, which both go through DataBindingUtil and return the concrete
 * subclass for this layout. setItem is abstract so that the subclass can record the change and
 * schedule a rebind.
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
 * Views and variables of the v_item_debug_setting_config_layout layout.
 */
public abstract class VItemDebugSettingConfigLayoutBinding extends ViewDataBinding {
    public final android.widget.TextView endDateTv;
    public final android.widget.ImageView moreIv;
    /**
     * Read by getItem and written by setItem in the subclass; it stays null until an item is set.
     */
    @Bindable
    protected com.bd.ad.v.game.center.logic.settings.DevSettingsConfigHelper.Config mItem;

    /**
     * The subclass passes the views in after locating and casting them, so these fields refer to
     * views inside _root.
     */
    protected VItemDebugSettingConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView endDateTv
            , android.widget.ImageView moreIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endDateTv = endDateTv;
        this.moreIv = moreIv;
    }

    public abstract void setItem(@Nullable com.bd.ad.v.game.center.logic.settings.DevSettingsConfigHelper.Config item);

    @Nullable
    public com.bd.ad.v.game.center.logic.settings.DevSettingsConfigHelper.Config getItem() {
        return mItem;
    }

    public static VItemDebugSettingConfigLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_debug_setting_config_layout, root, attachToRoot);
    }

    /**
     * With no parent, the layout's root params are not resolved against a container, and the view
     * stays detached.
     */
    public static VItemDebugSettingConfigLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_debug_setting_config_layout, null, false);
    }

    /**
     * Returns the binding already attached to the view's tag if there is one; otherwise it creates
     * one.
     */
    public static VItemDebugSettingConfigLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
