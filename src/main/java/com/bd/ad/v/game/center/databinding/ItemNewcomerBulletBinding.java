/*
 * Wraps the item_newcomer_bullet layout with no view fields and no bindable variables, so the
 * binding serves mainly to inflate the layout and reach its root. Instances come from inflate or
 * bind through DataBindingUtil.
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
 * Views and variables of the item_newcomer_bullet layout.
 */
public abstract class ItemNewcomerBulletBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding, since there are no views to store.
     */
    protected ItemNewcomerBulletBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A root supplies layout parameters; with attachToRoot true the view is also added to it.
     */
    public static ItemNewcomerBulletBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_newcomer_bullet, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root.
     */
    public static ItemNewcomerBulletBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_newcomer_bullet, null, false);
    }

    /**
     * The view must come from item_newcomer_bullet, or the implicit cast fails.
     */
    public static ItemNewcomerBulletBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
