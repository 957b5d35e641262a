/*
 * Gives typed access to the item_game_redeem_name layout, which has no named child views or
 * variables, so it offers only static helpers that let DataBindingUtil inflate the layout or bind
 * a view from it.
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
 * Views and variables of the item_game_redeem_name layout.
 */
public abstract class ItemGameRedeemNameBinding extends ViewDataBinding {

    protected ItemGameRedeemNameBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemGameRedeemNameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding comes back whether or not the inflated view was attached to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_game_redeem_name, root, attachToRoot);
    }

    public static ItemGameRedeemNameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_redeem_name, null, false);
    }

    public static ItemGameRedeemNameBinding bind(View view) {
        // Returns an existing binding for view if present.
        return DataBindingUtil.bind(view);
    }
}
