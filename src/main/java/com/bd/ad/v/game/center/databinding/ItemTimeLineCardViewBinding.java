/*
 * Declares the binding type for the item_time_line_card_view layout, which has no variables and no
 * exposed child views, and offers static factories that inflate or bind it through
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
 * Views and variables of the item_time_line_card_view layout.
 */
public abstract class ItemTimeLineCardViewBinding extends ViewDataBinding {

    protected ItemTimeLineCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemTimeLineCardViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the given parent, which may be null, attaching only when attachToRoot is
        // true.
        return DataBindingUtil.inflate(inflater, R.layout.item_time_line_card_view, root, attachToRoot);
    }

    public static ItemTimeLineCardViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_time_line_card_view, null, false);
    }

    public static ItemTimeLineCardViewBinding bind(View view) {
        // Returns the binding for a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
