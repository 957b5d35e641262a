/*
 * Gives typed access to the v_dialog_game_comment layout, which carries no view fields or
 * variables. Callers inflate it, with or without a parent, or bind an existing view. Each path
 * goes through DataBindingUtil to reach the concrete binding for this layout id.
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
 * Views and variables of the v_dialog_game_comment layout.
 */
public abstract class VDialogGameCommentBinding extends ViewDataBinding {

    protected VDialogGameCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VDialogGameCommentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_dialog_game_comment, root, attachToRoot);
    }

    public static VDialogGameCommentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_dialog_game_comment, null, false);
    }

    public static VDialogGameCommentBinding bind(View view) {
        // Attaches a binding to an already inflated view instead of creating a new view tree.
        return DataBindingUtil.bind(view);
    }
}
