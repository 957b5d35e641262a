/*
 * Declares the binding type for the dialog_game_attribute layout, which exposes no views. Its
 * static inflate and bind helpers delegate to DataBindingUtil.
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
 * Views and variables of the dialog_game_attribute layout.
 */
public abstract class DialogGameAttributeBinding extends ViewDataBinding {

    /**
     * Passes the observable field count to ViewDataBinding unchanged; the subclass here passes 0.
     */
    protected DialogGameAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogGameAttributeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is added to root only when attachToRoot is true. The result is cast to this
        // type by inference.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_attribute, root, attachToRoot);
    }

    public static DialogGameAttributeBinding inflate(LayoutInflater inflater) {
        // Returns a detached view with no parent layout params; the caller must attach it.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_attribute, null, false);
    }

    public static DialogGameAttributeBinding bind(View view) {
        // Binds a view that was inflated earlier, casting the result to this type.
        return DataBindingUtil.bind(view);
    }
}
