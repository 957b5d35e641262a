/*
 * Abstract data-binding type for the layout_game_detail_tag_flow_item layout, which exposes no
 * views by field and declares no variables. Callers get an instance through the static inflate or
 * bind methods, each of which passes this layout's resource id to DataBindingUtil.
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
 * Views and variables of the layout_game_detail_tag_flow_item layout.
 */
public abstract class LayoutGameDetailTagFlowItemBinding extends ViewDataBinding {

    protected LayoutGameDetailTagFlowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the views and their binding in one step. With attachToRoot false, root only
     * supplies layout parameters for the inflated root view.
     */
    public static LayoutGameDetailTagFlowItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_game_detail_tag_flow_item, root, attachToRoot);
    }

    /**
     * A null parent means the root's XML layout parameters have nothing to be resolved against,
     * and the view is left unattached.
     */
    public static LayoutGameDetailTagFlowItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_game_detail_tag_flow_item, null, false);
    }

    /**
     * Wraps an already inflated view of this layout. DataBindingUtil returns the existing binding
     * if the view was bound before.
     */
    public static LayoutGameDetailTagFlowItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
