/*
 * Exposes the layout_addiction_goto_auth_loading layout, with one named view, aaGotoAuthLoadingLl,
 * typed as a plain ViewGroup. No variables are declared. Callers reach the view through the public
 * field after getting a binding from the static inflate or bind methods, which delegate to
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
 * Views and variables of the layout_addiction_goto_auth_loading layout.
 */
public abstract class LayoutAddictionGotoAuthLoadingBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the mapped view; final, so it always refers to the same
     * view instance.
     */
    public final android.view.ViewGroup aaGotoAuthLoadingLl;

    /**
     * The subclass passes the view found by id mapping, so the parameter order must match its
     * call.
     */
    protected LayoutAddictionGotoAuthLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.ViewGroup aaGotoAuthLoadingLl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aaGotoAuthLoadingLl = aaGotoAuthLoadingLl;
    }

    /**
     * The parent supplies layout params; attachToRoot chooses whether the root is added to it.
     */
    public static LayoutAddictionGotoAuthLoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_addiction_goto_auth_loading, root, attachToRoot);
    }

    /**
     * Passes no parent, so the root comes back detached.
     */
    public static LayoutAddictionGotoAuthLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_addiction_goto_auth_loading, null, false);
    }

    /**
     * Only valid on a root view of this layout.
     */
    public static LayoutAddictionGotoAuthLoadingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
