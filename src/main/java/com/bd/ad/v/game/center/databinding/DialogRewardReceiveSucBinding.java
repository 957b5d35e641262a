/*
 * Binds the dialog_reward_receive_suc layout without exposing any view fields or variables, so
 * callers use it only for inflation and for reaching the root through getRoot().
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
 * Views and variables of the dialog_reward_receive_suc layout.
 */
public abstract class DialogRewardReceiveSucBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the layout has no ID-mapped views to hand up.
     */
    protected DialogRewardReceiveSucBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Passing attachToRoot true adds the inflated views to root right away.
     */
    public static DialogRewardReceiveSucBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_reward_receive_suc, root, attachToRoot);
    }

    /**
     * Leaves the views detached, so the caller must add getRoot() to a container itself.
     */
    public static DialogRewardReceiveSucBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_reward_receive_suc, null, false);
    }

    /**
     * Returns the binding recorded on the view if there is one, otherwise builds one from the
     * view.
     */
    public static DialogRewardReceiveSucBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
