/*
 * Abstract data-binding type for the layout_left_activity layout, with no view fields and no
 * variables. The static inflate and bind methods pass its resource id to DataBindingUtil.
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
 * Views and variables of the layout_left_activity layout.
 */
public abstract class LayoutLeftActivityBinding extends ViewDataBinding {

    protected LayoutLeftActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Creates the views and binding together. With attachToRoot false, root only provides layout
     * parameters.
     */
    public static LayoutLeftActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_left_activity, root, attachToRoot);
    }

    /**
     * With no parent, the views come back unattached and their root layout parameters are not
     * resolved.
     */
    public static LayoutLeftActivityBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_left_activity, null, false);
    }

    /**
     * Returns the existing binding if the view already carries one; otherwise DataBindingUtil
     * makes one.
     */
    public static LayoutLeftActivityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
