/*
 * Exposes the dialog_privacy layout through five final view fields, four TextViews and one plain
 * View, set once in the constructor. The static inflate and bind methods obtain the binding
 * through DataBindingUtil, whose subclass supplies those views from the inflated tree in the
 * constructor's argument order.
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
 * Views and variables of the dialog_privacy layout.
 */
public abstract class DialogPrivacyBinding extends ViewDataBinding {
    public final android.widget.TextView a;
    public final android.widget.TextView b;
    public final android.view.View c;
    public final android.widget.TextView d;
    public final android.widget.TextView e;

    /**
     * Argument order a, b, c, d, e matches bindings[1] to bindings[5] in the subclass, so
     * reordering here requires the same change there.
     */
    protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView a
            , android.widget.TextView b
            , android.view.View c
            , android.widget.TextView d
            , android.widget.TextView e
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public static DialogPrivacyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_privacy, root, attachToRoot);
    }

    /**
     * A null parent gives no container layout parameters and no attachment.
     */
    public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_privacy, null, false);
    }

    public static DialogPrivacyBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
