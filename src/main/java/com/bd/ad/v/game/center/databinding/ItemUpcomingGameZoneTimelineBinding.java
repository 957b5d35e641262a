/*
 * Wraps the item_upcoming_game_zone_timeline layout as a binding that has no named views and no
 * variables. Callers get instances only through the static inflate and bind methods, which
 * delegate to DataBindingUtil and return the concrete Impl subclass.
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
 * Views and variables of the item_upcoming_game_zone_timeline layout.
 */
public abstract class ItemUpcomingGameZoneTimelineBinding extends ViewDataBinding {

    protected ItemUpcomingGameZoneTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With a parent and attachToRoot false, the root picks up layout params from that parent but
     * is not added to it.
     */
    public static ItemUpcomingGameZoneTimelineBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_upcoming_game_zone_timeline, root, attachToRoot);
    }

    /**
     * Passes a null parent, so the returned root is detached and has no parent-derived layout
     * params.
     */
    public static ItemUpcomingGameZoneTimelineBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_upcoming_game_zone_timeline, null, false);
    }

    /**
     * The view must be the root of this layout.
     */
    public static ItemUpcomingGameZoneTimelineBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
