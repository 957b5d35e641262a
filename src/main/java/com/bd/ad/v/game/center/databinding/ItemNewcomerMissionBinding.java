/*
 * Wraps the item_newcomer_mission layout with no view fields and no bindable variables. It serves
 * to inflate that layout or attach to an existing one through DataBindingUtil.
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
 * Views and variables of the item_newcomer_mission layout.
 */
public abstract class ItemNewcomerMissionBinding extends ViewDataBinding {

    /**
     * Forwards to ViewDataBinding; there are no views of its own to keep.
     */
    protected ItemNewcomerMissionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A root gives layout parameters, and attachToRoot true also adds the view to it.
     */
    public static ItemNewcomerMissionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_newcomer_mission, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root view.
     */
    public static ItemNewcomerMissionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_newcomer_mission, null, false);
    }

    /**
     * The view must come from item_newcomer_mission, or the implicit cast to this type fails.
     */
    public static ItemNewcomerMissionBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
