/*
 * Gives typed access to the game activity item layout through inflate and bind factories. The
 * layout exposes no id views, so there are no fields, and the protected constructor passes
 * everything to the base class.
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
 * Views and variables of the item_game_activity layout.
 */
public abstract class ItemGameActivityBinding extends ViewDataBinding {

    protected ItemGameActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemGameActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the tree is added to root or only takes root's layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_game_activity, root, attachToRoot);
    }

    public static ItemGameActivityBinding inflate(LayoutInflater inflater) {
        // The returned root is detached, so the caller must place it in a container.
        return DataBindingUtil.inflate(inflater, R.layout.item_game_activity, null, false);
    }

    public static ItemGameActivityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
