/*
 * Gives typed access to the item_game_ad_with_score layout: the static factories inflate or attach
 * the layout through DataBindingUtil, which returns the concrete binding for it, and callers hold
 * that result by this base type, which declares no named views or variables.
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
 * Views and variables of the item_game_ad_with_score layout.
 */
public abstract class ItemGameAdWithScoreBinding extends ViewDataBinding {

    protected ItemGameAdWithScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned root view itself.
     */
    public static ItemGameAdWithScoreBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_ad_with_score, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    public static ItemGameAdWithScoreBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_ad_with_score, null, false);
    }

    public static ItemGameAdWithScoreBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
