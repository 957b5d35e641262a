/*
 * Base type for bindings of the dialog_related_game_permission_list layout. It has no view fields,
 * and its static methods inflate the layout or bind an existing view through DataBindingUtil,
 * returning the concrete subclass.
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
 * Views and variables of the dialog_related_game_permission_list layout.
 */
public abstract class DialogRelatedGamePermissionListBinding extends ViewDataBinding {

    protected DialogRelatedGamePermissionListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogRelatedGamePermissionListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_related_game_permission_list, root, attachToRoot);
    }

    /**
     * Passes a null parent and attachToRoot false, so the caller gets a detached root and must add
     * it to a container itself.
     */
    public static DialogRelatedGamePermissionListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_related_game_permission_list, null, false);
    }

    public static DialogRelatedGamePermissionListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
