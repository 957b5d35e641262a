/*
 * Declares the binding type for the item_upcoming_game_zone_single_game layout, which carries no
 * variables and exposes no child views, along with static factories that inflate it or bind an
 * existing view through DataBindingUtil.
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
 * Views and variables of the item_upcoming_game_zone_single_game layout.
 */
public abstract class ItemUpcomingGameZoneSingleGameBinding extends ViewDataBinding {

    protected ItemUpcomingGameZoneSingleGameBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemUpcomingGameZoneSingleGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the given parent, which may be null, and attaches only when attachToRoot
        // is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_upcoming_game_zone_single_game, root, attachToRoot);
    }

    public static ItemUpcomingGameZoneSingleGameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_upcoming_game_zone_single_game, null, false);
    }

    public static ItemUpcomingGameZoneSingleGameBinding bind(View view) {
        // Returns the binding for a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
