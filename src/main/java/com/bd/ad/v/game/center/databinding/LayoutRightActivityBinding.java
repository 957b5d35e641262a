/*
 * Gives typed access to the layout_right_activity layout. The static factories let DataBindingUtil
 * inflate the layout or bind an existing view and return the concrete subclass. The layout has no
 * named views or variables.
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
 * Views and variables of the layout_right_activity layout.
 */
public abstract class LayoutRightActivityBinding extends ViewDataBinding {

    protected LayoutRightActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutRightActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_right_activity, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so no parent layout params apply and the caller must attach the
     * returned root.
     */
    public static LayoutRightActivityBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_right_activity, null, false);
    }

    public static LayoutRightActivityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
