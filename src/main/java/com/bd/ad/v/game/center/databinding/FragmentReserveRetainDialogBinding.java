/*
 * Abstract binding for the fragment_reserve_retain_dialog layout that exposes two TextViews and
 * two plain Views as public final fields. The subclass passes the four views, which it finds by id
 * after inflation, to the constructor in a fixed order. The static inflate and bind helpers go
 * through DataBindingUtil, which returns that subclass for this layout.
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
 * Views and variables of the fragment_reserve_retain_dialog layout.
 */
public abstract class FragmentReserveRetainDialogBinding extends ViewDataBinding {
    /**
     * The four fields are set once in the constructor, in the same order as the constructor's
     * parameters.
     */
    public final android.widget.TextView a;
    public final android.widget.TextView c;
    public final android.view.View d;
    public final android.view.View e;

    protected FragmentReserveRetainDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView a
            , android.widget.TextView c
            , android.view.View d
            , android.view.View e
    ) {
        // The base constructor runs first, and then the four views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /**
     * The layout id selects the concrete binding; attachToRoot controls whether the result is
     * added to root.
     */
    public static FragmentReserveRetainDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_reserve_retain_dialog, root, attachToRoot);
    }

    public static FragmentReserveRetainDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_reserve_retain_dialog, null, false);
    }

    /**
     * Works only on a view inflated from this layout.
     */
    public static FragmentReserveRetainDialogBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
