/*
 * Exposes two plain View handles, b and c, from the fragment_wx_bind_fail layout as final fields.
 * Inflate and bind calls delegate to DataBindingUtil, which builds the subclass that passes both
 * views to the protected constructor.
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
 * Views and variables of the fragment_wx_bind_fail layout.
 */
public abstract class FragmentWxBindFailBinding extends ViewDataBinding {
    /**
     * Typed as View, so widget-specific calls need a cast.
     */
    public final android.view.View b;
    public final android.view.View c;

    /**
     * Both arguments share one type, so passing them in swapped order would compile and silently
     * exchange the fields.
     */
    protected FragmentWxBindFailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View b
            , android.view.View c
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.c = c;
    }

    /**
     * With attachToRoot false, root only lends layout params.
     */
    public static FragmentWxBindFailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wx_bind_fail, root, attachToRoot);
    }

    /**
     * Passing a null parent and false returns a detached view.
     */
    public static FragmentWxBindFailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wx_bind_fail, null, false);
    }

    /**
     * The view must come from fragment_wx_bind_fail.
     */
    public static FragmentWxBindFailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
