/*
 * Holds the views of the activity_game_permission layout: an empty-state container, a list, and
 * the toolbar as a nested binding of an included layout. It declares no variables, and its static
 * factories inflate or bind through DataBindingUtil.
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
 * Views and variables of the activity_game_permission layout.
 */
public abstract class ActivityGamePermissionBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout csEmptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * This is a binding object rather than a view. Its own views and its top view, through
     * getRoot, belong to the included toolbar layout.
     */
    public final com.bd.ad.v.game.center.databinding.LayoutToolbarBinding toolbar;

    /**
     * The implementation passes 1 as _localFieldCount because it watches the toolbar binding as
     * its single local field.
     */
    protected ActivityGamePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout csEmptyView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.bd.ad.v.game.center.databinding.LayoutToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.csEmptyView = csEmptyView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ActivityGamePermissionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or root only supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_game_permission, root, attachToRoot);
    }

    public static ActivityGamePermissionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_game_permission, null, false);
    }

    public static ActivityGamePermissionBinding bind(View view) {
        // The view must be the top view of an inflated activity_game_permission layout.
        return DataBindingUtil.bind(view);
    }
}
