/*
 * Supplies a typed binding for the game-detail comments row. Its layout has no id'd views or
 * variables, so only inflation and wrapping are offered, each delegating to DataBindingUtil for
 * the concrete subclass.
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
 * Views and variables of the v_item_game_detail_comments layout.
 */
public abstract class VItemGameDetailCommentsBinding extends ViewDataBinding {

    protected VItemGameDetailCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot chooses between adding the view to root and only taking layout params from it.
     */
    public static VItemGameDetailCommentsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_game_detail_comments, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the view is detached and its root layout params are not applied.
     */
    public static VItemGameDetailCommentsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_game_detail_comments, null, false);
    }

    /**
     * Returns the binding the view already carries, or creates one.
     */
    public static VItemGameDetailCommentsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
