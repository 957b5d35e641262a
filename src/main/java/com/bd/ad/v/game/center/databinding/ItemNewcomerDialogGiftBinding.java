/*
 * Wraps the item_newcomer_dialog_gift layout, which exposes no view fields and no bindable
 * variables. Callers use it to inflate the layout or to bind an existing view through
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
 * Views and variables of the item_newcomer_dialog_gift layout.
 */
public abstract class ItemNewcomerDialogGiftBinding extends ViewDataBinding {

    /**
     * Forwards to ViewDataBinding only; there is nothing of its own to store.
     */
    protected ItemNewcomerDialogGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A root provides layout parameters; with attachToRoot true the view is also added to it.
     */
    public static ItemNewcomerDialogGiftBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_newcomer_dialog_gift, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so attaching is the caller's task.
     */
    public static ItemNewcomerDialogGiftBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_newcomer_dialog_gift, null, false);
    }

    /**
     * The view must come from item_newcomer_dialog_gift, or the implicit cast throws.
     */
    public static ItemNewcomerDialogGiftBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
