/*
 * Base type for bindings of the dialog_related_game layout. It has no view fields, and its static
 * methods inflate the layout or attach to an existing view via DataBindingUtil, returning the
 * concrete subclass.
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
 * Views and variables of the dialog_related_game layout.
 */
public abstract class DialogRelatedGameBinding extends ViewDataBinding {

    protected DialogRelatedGameBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root may be null. When attachToRoot is true, the inflated view is added to root; otherwise
     * root only provides layout parameters.
     */
    public static DialogRelatedGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_related_game, root, attachToRoot);
    }

    public static DialogRelatedGameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_related_game, null, false);
    }

    public static DialogRelatedGameBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
