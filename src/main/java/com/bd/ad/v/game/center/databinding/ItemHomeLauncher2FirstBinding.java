/*
 * Binding base for a home launcher layout that exposes no child views or variables. The inflate
 * methods pass the layout id to DataBindingUtil, and bind wraps an inflated tree; each returns the
 * binding typed for this layout.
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
 * Views and variables of the item_home_launcher2_first layout.
 */
public abstract class ItemHomeLauncher2FirstBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; the subclass supplies the local field count.
     */
    protected ItemHomeLauncher2FirstBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemHomeLauncher2FirstBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends layout parameters, and attachToRoot decides whether the tree is added to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_home_launcher2_first, root, attachToRoot);
    }

    public static ItemHomeLauncher2FirstBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_launcher2_first, null, false);
    }

    public static ItemHomeLauncher2FirstBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
