/*
 * Gives typed access to four views of the dialog_game_limit_free_err_layout layout: a close image
 * and action, subtitle and title text views. The inflate overloads and bind obtain the binding
 * through DataBindingUtil. The concrete subclass finds and casts the views and passes them to the
 * constructor, which stores them in final fields.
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
 * Views and variables of the dialog_game_limit_free_err_layout layout.
 */
public abstract class DialogGameLimitFreeErrLayoutBinding extends ViewDataBinding {
    public final android.widget.ImageView ivClose;
    public final android.widget.TextView tvAction;
    public final android.widget.TextView tvSubTitle;
    public final android.widget.TextView tvTitle;

    /**
     * Parameters arrive in the same order the subclass reads them from its bindings array, slots 1
     * to 4. Reordering one side without the other would assign views to the wrong fields.
     */
    protected DialogGameLimitFreeErrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivClose
            , android.widget.TextView tvAction
            , android.widget.TextView tvSubTitle
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvAction = tvAction;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout params; with true, the inflated tree is
     * also added to it.
     */
    public static DialogGameLimitFreeErrLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_limit_free_err_layout, root, attachToRoot);
    }

    /**
     * Passes no parent, so the top view gets no layout params from a container until it is
     * attached.
     */
    public static DialogGameLimitFreeErrLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_limit_free_err_layout, null, false);
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static DialogGameLimitFreeErrLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
