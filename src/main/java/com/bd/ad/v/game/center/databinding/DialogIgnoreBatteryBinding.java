/*
 * Wraps the dialog_ignore_battery layout in a typed binding. inflate creates the views from the
 * layout id, bind attaches to views already inflated from it, and both defer to DataBindingUtil
 * for the concrete subclass. The layout declares no child views or variables here.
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
 * Views and variables of the dialog_ignore_battery layout.
 */
public abstract class DialogIgnoreBatteryBinding extends ViewDataBinding {

    protected DialogIgnoreBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogIgnoreBatteryBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_ignore_battery, root, attachToRoot);
    }

    public static DialogIgnoreBatteryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_ignore_battery, null, false);
    }

    /**
     * The view should be the root of a dialog_ignore_battery tree, since DataBindingUtil picks the
     * binding by the layout that view came from.
     */
    public static DialogIgnoreBatteryBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
