/*
 * Declares the typed binding for item_clear_main_recyclerview with no view fields or variables.
 * Its static helpers pass that layout id, or an already inflated view, to DataBindingUtil, which
 * returns the generated subclass.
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
 * Views and variables of the item_clear_main_recyclerview layout.
 */
public abstract class ItemClearMainRecyclerviewBinding extends ViewDataBinding {

    protected ItemClearMainRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Forwards the local field count, zero for this layout, to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemClearMainRecyclerviewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_clear_main_recyclerview, root, attachToRoot);
    }

    public static ItemClearMainRecyclerviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_clear_main_recyclerview, null, false);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemClearMainRecyclerviewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
