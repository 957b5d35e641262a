/*
 * Abstract binding type for item_reward_ultimate_prize that declares no view fields or variables
 * and only offers static ways to inflate the layout or bind an existing view via DataBindingUtil.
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
 * Views and variables of the item_reward_ultimate_prize layout.
 */
public abstract class ItemRewardUltimatePrizeBinding extends ViewDataBinding {

    /**
     * Passes the observable-field count straight to ViewDataBinding; the concrete class uses 0.
     */
    protected ItemRewardUltimatePrizeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemRewardUltimatePrizeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_reward_ultimate_prize, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    public static ItemRewardUltimatePrizeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_reward_ultimate_prize, null, false);
    }

    public static ItemRewardUltimatePrizeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
