/*
 * Declares the binding type for the item_talent_star_video_tab layout, which carries no variables
 * and exposes no child views, together with static factories that inflate or bind it through
 * DataBindingUtil.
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
 * Views and variables of the item_talent_star_video_tab layout.
 */
public abstract class ItemTalentStarVideoTabBinding extends ViewDataBinding {

    protected ItemTalentStarVideoTabBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemTalentStarVideoTabBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the given parent, which may be null, and attaches only when attachToRoot
        // is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_talent_star_video_tab, root, attachToRoot);
    }

    public static ItemTalentStarVideoTabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_talent_star_video_tab, null, false);
    }

    public static ItemTalentStarVideoTabBinding bind(View view) {
        // Returns the binding for a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
