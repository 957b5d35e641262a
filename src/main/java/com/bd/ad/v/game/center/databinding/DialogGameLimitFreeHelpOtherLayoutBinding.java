/*
 * Gives typed access to the root of the dialog_game_limit_free_help_other_layout layout, with no
 * child views exposed as fields. The inflate overloads and bind obtain the binding through
 * DataBindingUtil, which builds the concrete subclass.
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
 * Views and variables of the dialog_game_limit_free_help_other_layout layout.
 */
public abstract class DialogGameLimitFreeHelpOtherLayoutBinding extends ViewDataBinding {

    /**
     * Forwards straight to ViewDataBinding; the subclass passes 0 as the local field count since
     * nothing is observed.
     */
    protected DialogGameLimitFreeHelpOtherLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root supplies layout params and, only when attachToRoot is true, also receives the inflated
     * tree as a child.
     */
    public static DialogGameLimitFreeHelpOtherLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_limit_free_help_other_layout, root, attachToRoot);
    }

    /**
     * Uses a null parent, so the top view has no container-derived layout params until it is added
     * somewhere.
     */
    public static DialogGameLimitFreeHelpOtherLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_limit_free_help_other_layout, null, false);
    }

    public static DialogGameLimitFreeHelpOtherLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
