/*
 * Binds the item_classify_game layout, which exposes no views or variables, so no fields are added
 * here. inflate and bind delegate to DataBindingUtil for that layout.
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
 * Views and variables of the item_classify_game layout.
 */
public abstract class ItemClassifyGameBinding extends ViewDataBinding {

    protected ItemClassifyGameBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemClassifyGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_classify_game, root, attachToRoot);
    }

    public static ItemClassifyGameBinding inflate(LayoutInflater inflater) {
        // Passing null as the parent leaves the root without parent layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_classify_game, null, false);
    }

    public static ItemClassifyGameBinding bind(View view) {
        // The return value is cast to this type, so a view bound to a different layout throws
        // ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
