/*
 * Abstract binding for the item_cp_tool_search_history layout, exposing no views or variables. The
 * static factories delegate to DataBindingUtil, which creates the concrete subclass tied to that
 * layout.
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
 * Views and variables of the item_cp_tool_search_history layout.
 */
public abstract class ItemCpToolSearchHistoryBinding extends ViewDataBinding {

    protected ItemCpToolSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemCpToolSearchHistoryBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the layout id; the returned binding's root is the inflated view.
        return DataBindingUtil.inflate(inflater, R.layout.item_cp_tool_search_history, root, attachToRoot);
    }

    public static ItemCpToolSearchHistoryBinding inflate(LayoutInflater inflater) {
        // Unparented inflation; the caller attaches the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_cp_tool_search_history, null, false);
    }

    public static ItemCpToolSearchHistoryBinding bind(View view) {
        // The view must come from this layout, or the returned binding will not be of this type.
        return DataBindingUtil.bind(view);
    }
}
