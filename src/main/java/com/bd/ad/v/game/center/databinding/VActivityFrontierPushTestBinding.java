/*
 * Abstract data-binding type for the v_activity_frontier_push_test layout, exposing a RecyclerView
 * and the included title bar as a nested binding. The concrete subclass passes the mapped objects
 * to the constructor, which keeps them in final fields. The static factories inflate the layout or
 * bind an existing view through DataBindingUtil.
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
 * Views and variables of the v_activity_frontier_push_test layout.
 */
public abstract class VActivityFrontierPushTestBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * This is a nested binding for the included layout_title, not a View, and that layout's views
     * are reached through it.
     */
    public final com.bd.ad.v.game.center.databinding.LayoutTitleBinding titleBar;

    protected VActivityFrontierPushTestBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.bd.ad.v.game.center.databinding.LayoutTitleBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public static VActivityFrontierPushTestBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_frontier_push_test, root, attachToRoot);
    }

    public static VActivityFrontierPushTestBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_frontier_push_test, null, false);
    }

    /**
     * Binds a view that was already inflated from this layout.
     */
    public static VActivityFrontierPushTestBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
