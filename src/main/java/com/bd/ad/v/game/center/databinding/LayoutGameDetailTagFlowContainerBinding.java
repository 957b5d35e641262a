/*
 * Gives the layout_game_detail_tag_flow_container layout a binding type with no view fields or
 * variables. Its static inflate overloads and bind delegate to DataBindingUtil, which builds or
 * finds the binding for that layout.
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
 * Views and variables of the layout_game_detail_tag_flow_container layout.
 */
public abstract class LayoutGameDetailTagFlowContainerBinding extends ViewDataBinding {

    protected LayoutGameDetailTagFlowContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only the local field count goes to the base class; nothing else is stored.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutGameDetailTagFlowContainerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses between adding the view to root and only borrowing root's layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.layout_game_detail_tag_flow_container, root, attachToRoot);
    }

    public static LayoutGameDetailTagFlowContainerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout parameters until it is
        // added somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.layout_game_detail_tag_flow_container, null, false);
    }

    public static LayoutGameDetailTagFlowContainerBinding bind(View view) {
        // Reuses the binding already on view, or creates one if there is none.
        return DataBindingUtil.bind(view);
    }
}
