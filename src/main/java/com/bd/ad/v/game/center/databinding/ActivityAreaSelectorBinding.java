/*
 * Binding for the activity_area_selector layout that exposes no views beyond the root; it is used
 * only to inflate or bind that layout through DataBindingUtil and then reach the root via
 * getRoot().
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
 * Views and variables of the activity_area_selector layout.
 */
public abstract class ActivityAreaSelectorBinding extends ViewDataBinding {

    protected ActivityAreaSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot decides whether the tree is added to root or whether root only supplies layout
     * params.
     */
    public static ActivityAreaSelectorBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_area_selector, root, attachToRoot);
    }

    public static ActivityAreaSelectorBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_area_selector, null, false);
    }

    /**
     * Binds an already inflated tree of this layout instead of creating one.
     */
    public static ActivityAreaSelectorBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
