/*
 * Base binding for the dialog_user_account_block_layout layout, exposing one text view, btnExit,
 * and no bindable variables. The concrete subclass supplies that view to the constructor; the
 * static inflate and bind methods go through DataBindingUtil with this layout's id.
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
 * Views and variables of the dialog_user_account_block_layout layout.
 */
public abstract class DialogUserAccountBlockLayoutBinding extends ViewDataBinding {
    /**
     * Final and public so callers can attach a click listener or change its text directly; set
     * once from the constructor.
     */
    public final android.widget.TextView btnExit;

    protected DialogUserAccountBlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnExit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExit = btnExit;
    }

    public static DialogUserAccountBlockLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_user_account_block_layout, root, attachToRoot);
    }

    public static DialogUserAccountBlockLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_user_account_block_layout, null, false);
    }

    /**
     * Builds a binding over views already inflated from this layout.
     */
    public static DialogUserAccountBlockLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
