/*
 * Declares the binding type for the item_tablayout_title layout, which has no variables and
 * exposes no child views, and provides static factories that inflate or bind it through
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
 * Views and variables of the item_tablayout_title layout.
 */
public abstract class ItemTablayoutTitleBinding extends ViewDataBinding {

    protected ItemTablayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemTablayoutTitleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the given parent, which may be null, and attaches only when attachToRoot
        // is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_tablayout_title, root, attachToRoot);
    }

    public static ItemTablayoutTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_tablayout_title, null, false);
    }

    public static ItemTablayoutTitleBinding bind(View view) {
        // Returns the binding for a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
