/*
 * Binding base for the interest genre item layout, with no view fields or variables. Its inflate
 * and bind helpers return the binding DataBindingUtil makes for that layout id.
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
 * Views and variables of the item_interest_genre layout.
 */
public abstract class ItemInterestGenreBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; there are no views to store.
     */
    protected ItemInterestGenreBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemInterestGenreBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_interest_genre, root, attachToRoot);
    }

    public static ItemInterestGenreBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_interest_genre, null, false);
    }

    public static ItemInterestGenreBinding bind(View view) {
        // Returns the binding for an inflated view of this layout, cast to this type.
        return DataBindingUtil.bind(view);
    }
}
