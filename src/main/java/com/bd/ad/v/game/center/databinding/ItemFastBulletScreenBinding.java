/*
 * Base binding type for the item_fast_bullet_screen layout, with no view fields. It gives callers
 * three entry points: inflate with an optional parent, inflate detached, or bind a view already
 * inflated from this layout. Each one delegates to DataBindingUtil.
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
 * Views and variables of the item_fast_bullet_screen layout.
 */
public abstract class ItemFastBulletScreenBinding extends ViewDataBinding {

    protected ItemFastBulletScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true and root is non-null, the inflated tree is added to root as it is
     * created.
     */
    public static ItemFastBulletScreenBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_fast_bullet_screen, root, attachToRoot);
    }

    /**
     * The null parent and false flag return a root that is not attached to any view group.
     */
    public static ItemFastBulletScreenBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_fast_bullet_screen, null, false);
    }

    /**
     * Suited to views inflated elsewhere, such as by an adapter, as long as they come from this
     * layout.
     */
    public static ItemFastBulletScreenBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
