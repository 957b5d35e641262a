/*
 * Exposes the v_activity_jsb_test layout as a binding type with no view fields or variables, plus
 * factories that inflate the layout or attach to its existing root.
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
 * Views and variables of the v_activity_jsb_test layout.
 */
public abstract class VActivityJsbTestBinding extends ViewDataBinding {

    /**
     * Passes the local field count straight through; the concrete subclass supplies 0.
     */
    protected VActivityJsbTestBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VActivityJsbTestBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot controls whether the new tree becomes a child of root.
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_jsb_test, root, attachToRoot);
    }

    public static VActivityJsbTestBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached.
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_jsb_test, null, false);
    }

    public static VActivityJsbTestBinding bind(View view) {
        // The view must be this layout's root; an existing binding on it is returned.
        return DataBindingUtil.bind(view);
    }
}
