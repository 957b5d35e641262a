/*
 * Binding base for the launcher2 other layout. It holds no view fields or variables, and its
 * inflate and bind helpers return the binding DataBindingUtil creates for that layout id.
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
 * Views and variables of the item_home_launcher2_other layout.
 */
public abstract class ItemHomeLauncher2OtherBinding extends ViewDataBinding {

    /**
     * Forwards the component, root and local field count to ViewDataBinding unchanged.
     */
    protected ItemHomeLauncher2OtherBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemHomeLauncher2OtherBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_home_launcher2_other, root, attachToRoot);
    }

    public static ItemHomeLauncher2OtherBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_launcher2_other, null, false);
    }

    public static ItemHomeLauncher2OtherBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
