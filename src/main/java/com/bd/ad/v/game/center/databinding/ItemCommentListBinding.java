/*
 * Declares the binding for the item_comment_list layout, which has no bound child views or
 * variables. Its factories inflate that layout, optionally into a parent, or bind an existing
 * view, all through DataBindingUtil.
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
 * Views and variables of the item_comment_list layout.
 */
public abstract class ItemCommentListBinding extends ViewDataBinding {

    protected ItemCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Subclasses pass zero observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemCommentListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_comment_list, root, attachToRoot);
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    public static ItemCommentListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_comment_list, null, false);
    }

    public static ItemCommentListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
