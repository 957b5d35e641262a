/*
 * Exposes the dialog_privacy_keep layout through four final view fields, two TextViews and two
 * plain Views, assigned once in the constructor. The static inflate and bind methods obtain the
 * binding through DataBindingUtil, whose subclass passes those views in from the inflated tree.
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
 * Views and variables of the dialog_privacy_keep layout.
 */
public abstract class DialogPrivacyKeepBinding extends ViewDataBinding {
    public final android.widget.TextView a;
    public final android.widget.TextView c;
    public final android.view.View d;
    public final android.view.View f;

    /**
     * Parameter order a, c, d, f matches bindings[1] to bindings[4] in the subclass; the names
     * skip b and e, but the slots stay consecutive.
     */
    protected DialogPrivacyKeepBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView a
            , android.widget.TextView c
            , android.view.View d
            , android.view.View f
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.c = c;
        this.d = d;
        this.f = f;
    }

    public static DialogPrivacyKeepBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_privacy_keep, root, attachToRoot);
    }

    public static DialogPrivacyKeepBinding inflate(LayoutInflater inflater) {
        // Creates a detached tree with no parent layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_privacy_keep, null, false);
    }

    public static DialogPrivacyKeepBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
