/*
 * Provides typed ways to inflate or bind the fragment_splash_mask layout. Every path goes through
 * DataBindingUtil, which returns the matching concrete subclass. The layout declares no named
 * child views and no variables, so callers reach only the root through the base binding.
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
 * Views and variables of the fragment_splash_mask layout.
 */
public abstract class FragmentSplashMaskBinding extends ViewDataBinding {

    protected FragmentSplashMaskBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentSplashMaskBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_splash_mask, root, attachToRoot);
    }

    /**
     * Passing a null parent and false returns the view unattached, and no parent layout params are
     * applied to it.
     */
    public static FragmentSplashMaskBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_splash_mask, null, false);
    }

    /**
     * The view must come from fragment_splash_mask; the result type is inferred from this method's
     * return type.
     */
    public static FragmentSplashMaskBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
