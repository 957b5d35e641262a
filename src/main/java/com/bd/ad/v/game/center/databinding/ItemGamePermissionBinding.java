/*
 * Gives typed access to the item_game_permission layout, which defines no named views or
 * variables; callers get a binding by inflating the layout or binding an existing view, both
 * delegated to DataBindingUtil.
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
 * Views and variables of the item_game_permission layout.
 */
public abstract class ItemGamePermissionBinding extends ViewDataBinding {

    /**
     * The concrete binding passes 0 here, as it observes no fields.
     */
    protected ItemGamePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemGamePermissionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_permission, root, attachToRoot);
    }

    public static ItemGamePermissionBinding inflate(LayoutInflater inflater) {
        // The result is detached; add its root to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_game_permission, null, false);
    }

    public static ItemGamePermissionBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
