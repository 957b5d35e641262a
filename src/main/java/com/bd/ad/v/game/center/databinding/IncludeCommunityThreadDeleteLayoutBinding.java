/*
 * Gives typed access to the include_community_thread_delete_layout layout, which exposes no views
 * or variables. The static inflate and bind methods get the concrete binding from DataBindingUtil
 * and return it as this type.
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
 * Views and variables of the include_community_thread_delete_layout layout.
 */
public abstract class IncludeCommunityThreadDeleteLayoutBinding extends ViewDataBinding {

    protected IncludeCommunityThreadDeleteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static IncludeCommunityThreadDeleteLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_thread_delete_layout, root, attachToRoot);
    }

    /**
     * Detached inflation: with no parent there are no parent layout params, and the caller
     * attaches the root.
     */
    public static IncludeCommunityThreadDeleteLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_thread_delete_layout, null, false);
    }

    /**
     * Wraps a view already inflated from this layout rather than making a new one.
     */
    public static IncludeCommunityThreadDeleteLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
