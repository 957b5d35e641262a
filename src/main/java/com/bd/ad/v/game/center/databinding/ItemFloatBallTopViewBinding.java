/*
 * Gives typed access to the top-view item layout through inflate and bind factories. The layout
 * exposes no views by id, so the class declares no view fields, and its protected constructor only
 * passes its arguments to the base class.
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
 * Views and variables of the item_float_ball_top_view layout.
 */
public abstract class ItemFloatBallTopViewBinding extends ViewDataBinding {

    protected ItemFloatBallTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemFloatBallTopViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root still supplies layout parameters but the tree is not
        // added to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_float_ball_top_view, root, attachToRoot);
    }

    public static ItemFloatBallTopViewBinding inflate(LayoutInflater inflater) {
        // Returns an unattached root with no parent layout parameters; the caller adds it to a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.item_float_ball_top_view, null, false);
    }

    public static ItemFloatBallTopViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
