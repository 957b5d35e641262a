/*
 * Gives typed access to the reward item layout through inflate and bind factories. The layout
 * exposes no views by id, so the binding has no fields of its own, and its protected constructor
 * only forwards to the base class.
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
 * Views and variables of the item_float_ball_reward layout.
 */
public abstract class ItemFloatBallRewardBinding extends ViewDataBinding {

    protected ItemFloatBallRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Passing attachToRoot true adds the new tree to root; false uses root only for layout
     * parameters.
     */
    public static ItemFloatBallRewardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_float_ball_reward, root, attachToRoot);
    }

    public static ItemFloatBallRewardBinding inflate(LayoutInflater inflater) {
        // With no parent and no attachment, the caller must place the returned root in a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.item_float_ball_reward, null, false);
    }

    public static ItemFloatBallRewardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
