/*
 * Declares the binding type for the item_clean_space layout; it has no view fields or variables,
 * only factories that inflate or bind the layout through DataBindingUtil and return the generated
 * subclass.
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
 * Views and variables of the item_clean_space layout.
 */
public abstract class ItemCleanSpaceBinding extends ViewDataBinding {

    protected ItemCleanSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Passes root so the inflated view gets layout parameters from it; attachToRoot decides
     * whether it is also added as a child.
     */
    public static ItemCleanSpaceBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_clean_space, root, attachToRoot);
    }

    public static ItemCleanSpaceBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_clean_space, null, false);
    }

    public static ItemCleanSpaceBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
