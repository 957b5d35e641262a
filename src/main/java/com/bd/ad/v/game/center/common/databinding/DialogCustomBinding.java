/*
 * Typed handle on an inflated dialog_custom layout, whose three TextView fields reference its
 * confirm, cancel and content views. The static inflate and bind methods go through
 * DataBindingUtil, which returns the concrete binding for the layout, so callers get the views
 * without looking them up by id.
 */
package com.bd.ad.v.game.center.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.R;

/**
 * Views and variables of the dialog_custom layout.
 */
public abstract class DialogCustomBinding extends ViewDataBinding {
    public final android.widget.TextView btnConfirm;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvContent;

    protected DialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnConfirm
            , android.widget.TextView tvCancel
            , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
    }

    public static DialogCustomBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root gives the inflated view layout params from that parent even when
        // attachToRoot is false.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_custom, root, attachToRoot);
    }

    public static DialogCustomBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_custom, null, false);
    }

    /**
     * Takes a view already inflated from dialog_custom and returns its binding.
     */
    public static DialogCustomBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
