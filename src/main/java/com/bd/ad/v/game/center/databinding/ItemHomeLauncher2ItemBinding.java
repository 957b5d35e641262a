/*
 * Exposes the single launcher item view of the launcher2 item layout and creates or attaches its
 * binding through DataBindingUtil with that layout's id.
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
 * Views and variables of the item_home_launcher2_item layout.
 */
public abstract class ItemHomeLauncher2ItemBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from slot 1 of the subclass's bindings array.
     */
    public final com.bd.ad.v.game.center.home.launcher2.view.HomeLauncher2ItemView launcherItemView;

    protected ItemHomeLauncher2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.home.launcher2.view.HomeLauncher2ItemView launcherItemView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.launcherItemView = launcherItemView;
    }

    public static ItemHomeLauncher2ItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_launcher2_item, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the tree is neither attached nor given a container's layout
     * parameters.
     */
    public static ItemHomeLauncher2ItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_launcher2_item, null, false);
    }

    /**
     * Returns the binding for an already inflated view; the result is cast to this type.
     */
    public static ItemHomeLauncher2ItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
