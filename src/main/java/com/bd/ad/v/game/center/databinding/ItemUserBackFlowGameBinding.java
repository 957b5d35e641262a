/*
 * Gives typed access to the item_user_back_flow_game layout, which declares no named views and no
 * variables. The static inflate and bind methods delegate to DataBindingUtil, which returns the
 * Impl subclass.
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
 * Views and variables of the item_user_back_flow_game layout.
 */
public abstract class ItemUserBackFlowGameBinding extends ViewDataBinding {

    protected ItemUserBackFlowGameBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root supplies the layout params. The root view is added to root only when attachToRoot is
     * true.
     */
    public static ItemUserBackFlowGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_user_back_flow_game, root, attachToRoot);
    }

    /**
     * Inflates with no parent; the root is returned detached.
     */
    public static ItemUserBackFlowGameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_user_back_flow_game, null, false);
    }

    /**
     * Works only on a root view of this layout.
     */
    public static ItemUserBackFlowGameBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
