/*
 * Base binding for the dialog_ugc_game_info layout with no view fields and no bindable variables.
 * It only lets callers inflate or bind that layout through DataBindingUtil and get back a typed
 * binding.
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
 * Views and variables of the dialog_ugc_game_info layout.
 */
public abstract class DialogUgcGameInfoBinding extends ViewDataBinding {

    protected DialogUgcGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the inflated views go into root; with false root just provides layout
     * parameters.
     */
    public static DialogUgcGameInfoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_ugc_game_info, root, attachToRoot);
    }

    public static DialogUgcGameInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_ugc_game_info, null, false);
    }

    public static DialogUgcGameInfoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
