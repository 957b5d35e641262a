/*
 * Base binding for the dialog_ugc_game_operator layout that declares neither views nor variables.
 * Its static methods hand the layout id to DataBindingUtil to inflate or bind the layout and
 * return the typed binding.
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
 * Views and variables of the dialog_ugc_game_operator layout.
 */
public abstract class DialogUgcGameOperatorBinding extends ViewDataBinding {

    protected DialogUgcGameOperatorBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogUgcGameOperatorBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_ugc_game_operator, root, attachToRoot);
    }

    /**
     * Inflates with no parent, leaving the root view detached for the caller to add.
     */
    public static DialogUgcGameOperatorBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_ugc_game_operator, null, false);
    }

    public static DialogUgcGameOperatorBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
