/*
 * Abstract binding for the item_personal_permission_explain layout, with no exposed views or
 * variables. Its static factories inflate or bind through DataBindingUtil, which supplies the
 * concrete class.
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
 * Views and variables of the item_personal_permission_explain layout.
 */
public abstract class ItemPersonalPermissionExplainBinding extends ViewDataBinding {

    /**
     * _localFieldCount tells the base class how many observable fields to track.
     * ItemPersonalPermissionExplainBindingImpl passes 0 because nothing here is observable.
     */
    protected ItemPersonalPermissionExplainBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemPersonalPermissionExplainBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_personal_permission_explain, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the returned root view is detached and has no parent layout
     * params.
     */
    public static ItemPersonalPermissionExplainBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_personal_permission_explain, null, false);
    }

    public static ItemPersonalPermissionExplainBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
