/*
 * Typed handle for dialog_basic_mode_confirm, exposing its cancel button, confirm button and
 * content text as final TextView fields that a subclass constructor sets once. The static methods
 * inflate the layout, or look up the binding of a view already inflated from it, both through
 * DataBindingUtil.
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
 * Views and variables of the dialog_basic_mode_confirm layout.
 */
public abstract class DialogBasicModeConfirmBinding extends ViewDataBinding {
    public final android.widget.TextView btnCancel;
    public final android.widget.TextView btnConfirm;
    public final android.widget.TextView tvContent;

    /**
     * The three TextViews must arrive in the order cancel, confirm, content to match the fields.
     */
    protected DialogBasicModeConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnCancel
            , android.widget.TextView btnConfirm
            , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
    }

    public static DialogBasicModeConfirmBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is added to root only when root is non-null and attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_basic_mode_confirm, root, attachToRoot);
    }

    public static DialogBasicModeConfirmBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_basic_mode_confirm, null, false);
    }

    public static DialogBasicModeConfirmBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
