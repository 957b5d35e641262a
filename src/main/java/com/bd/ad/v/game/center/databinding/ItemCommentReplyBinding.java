/*
 * Declares the binding type for the item_comment_reply layout, with no view fields or variables.
 * The static helpers inflate that layout or bind an existing view through DataBindingUtil and
 * return the generated subclass.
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
 * Views and variables of the item_comment_reply layout.
 */
public abstract class ItemCommentReplyBinding extends ViewDataBinding {

    protected ItemCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The parent supplies layout parameters; the view is added to it only when attachToRoot is
     * true.
     */
    public static ItemCommentReplyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_comment_reply, root, attachToRoot);
    }

    public static ItemCommentReplyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_comment_reply, null, false);
    }

    public static ItemCommentReplyBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
