/*
 * Wraps the item_newcomer_gift layout with no view fields and no bindable variables. It is used to
 * inflate that layout or bind an existing one through DataBindingUtil.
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
 * Views and variables of the item_newcomer_gift layout.
 */
public abstract class ItemNewcomerGiftBinding extends ViewDataBinding {

    /**
     * Only hands its arguments to ViewDataBinding, since there are no views to store.
     */
    protected ItemNewcomerGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A non-null root supplies layout parameters; attachToRoot true also adds the view to it.
     */
    public static ItemNewcomerGiftBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_newcomer_gift, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root.
     */
    public static ItemNewcomerGiftBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_newcomer_gift, null, false);
    }

    /**
     * The view must be the root of item_newcomer_gift, or the implicit cast fails.
     */
    public static ItemNewcomerGiftBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
