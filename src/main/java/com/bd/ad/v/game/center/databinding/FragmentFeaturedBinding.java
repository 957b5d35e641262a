/*
 * Binds the fragment_featured layout, with no view fields and no variables on this type. The two
 * inflate overloads and bind all delegate to DataBindingUtil using this layout's resource, and
 * that utility returns the concrete subclass.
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
 * Views and variables of the fragment_featured layout.
 */
public abstract class FragmentFeaturedBinding extends ViewDataBinding {

    protected FragmentFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * If attachToRoot is false, root is only used for layout parameters and the new view stays
     * detached.
     */
    public static FragmentFeaturedBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_featured, root, attachToRoot);
    }

    /**
     * Null parent and false: the view is neither attached nor given parent layout parameters.
     */
    public static FragmentFeaturedBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_featured, null, false);
    }

    /**
     * Expects a view inflated from fragment_featured.
     */
    public static FragmentFeaturedBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
