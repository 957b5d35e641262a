/*
 * Abstract binding type for the item_reward layout with no view fields or variables; it is
 * obtained through its static inflate and bind methods, all backed by DataBindingUtil.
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
 * Views and variables of the item_reward layout.
 */
public abstract class ItemRewardBinding extends ViewDataBinding {

    protected ItemRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemRewardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_reward, root, attachToRoot);
    }

    /**
     * Inflates with a null parent and false, leaving the view detached.
     */
    public static ItemRewardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_reward, null, false);
    }

    /**
     * Returns the binding already attached to view, or makes a new one.
     */
    public static ItemRewardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
