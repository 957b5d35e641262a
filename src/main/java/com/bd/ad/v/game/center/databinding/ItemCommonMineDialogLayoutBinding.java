/*
 * Declares the binding for item_common_mine_dialog_layout, which exposes no child views or
 * variables. Callers inflate that layout, into a parent or standalone, or bind an existing view
 * through the static helpers backed by DataBindingUtil.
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
 * Views and variables of the item_common_mine_dialog_layout layout.
 */
public abstract class ItemCommonMineDialogLayoutBinding extends ViewDataBinding {

    protected ItemCommonMineDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemCommonMineDialogLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_common_mine_dialog_layout, root, attachToRoot);
    }

    /**
     * Equivalent to the three-argument form with a null parent and attachToRoot false.
     */
    public static ItemCommonMineDialogLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_common_mine_dialog_layout, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout.
     */
    public static ItemCommonMineDialogLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
