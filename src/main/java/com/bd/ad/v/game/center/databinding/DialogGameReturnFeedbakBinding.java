/*
 * Gives typed access to the root of the dialog_game_return_feedbak layout, which exposes no child
 * views as fields. The inflate overloads and bind obtain the binding through DataBindingUtil,
 * which creates the concrete subclass.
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
 * Views and variables of the dialog_game_return_feedbak layout.
 */
public abstract class DialogGameReturnFeedbakBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; the subclass passes 0 fields because nothing is observed.
     */
    protected DialogGameReturnFeedbakBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout params; with true, the inflated view is
     * also added to it.
     */
    public static DialogGameReturnFeedbakBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_return_feedbak, root, attachToRoot);
    }

    /**
     * No parent is given, so the root view has no layout params from a container until it is
     * attached.
     */
    public static DialogGameReturnFeedbakBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_return_feedbak, null, false);
    }

    public static DialogGameReturnFeedbakBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
