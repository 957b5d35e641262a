/*
 * Declares the binding type for the dialog_excitation_keep_stay layout, which exposes no views.
 * Its static inflate and bind helpers delegate to DataBindingUtil.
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
 * Views and variables of the dialog_excitation_keep_stay layout.
 */
public abstract class DialogExcitationKeepStayBinding extends ViewDataBinding {

    /**
     * Passes the count of observable fields to ViewDataBinding unchanged; the subclass shown here
     * uses 0.
     */
    protected DialogExcitationKeepStayBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogExcitationKeepStayBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root and attaches it only if attachToRoot is true. The generic result is
        // cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_excitation_keep_stay, root, attachToRoot);
    }

    public static DialogExcitationKeepStayBinding inflate(LayoutInflater inflater) {
        // The view is not attached and takes no layout params from a parent; the caller has to
        // place it.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_excitation_keep_stay, null, false);
    }

    public static DialogExcitationKeepStayBinding bind(View view) {
        // Wraps a view already inflated from this layout; the returned binding is cast to this
        // type.
        return DataBindingUtil.bind(view);
    }
}
