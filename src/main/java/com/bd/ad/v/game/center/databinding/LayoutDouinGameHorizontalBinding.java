/*
 * Gives the layout_douin_game_horizontal layout a binding type with no view fields or variables.
 * It is reached through the static inflate and bind methods, which return whatever binding
 * DataBindingUtil builds for that layout.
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
 * Views and variables of the layout_douin_game_horizontal layout.
 */
public abstract class LayoutDouinGameHorizontalBinding extends ViewDataBinding {

    protected LayoutDouinGameHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only the local field count goes to the base class; there are no views to store.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutDouinGameHorizontalBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the view is not added to
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.layout_douin_game_horizontal, root, attachToRoot);
    }

    public static LayoutDouinGameHorizontalBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_douin_game_horizontal, null, false);
    }

    public static LayoutDouinGameHorizontalBinding bind(View view) {
        // Returns the binding already on view if there is one, otherwise builds one for it.
        return DataBindingUtil.bind(view);
    }
}
