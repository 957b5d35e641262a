/*
 * Gives typed access to the layout_reply_edit_item views: a reply bar holding an edit box, like
 * and reply icons with their counts, and a send text view. A subclass constructor passes in views
 * it has already found, and they are stored once in public final fields. The static factories
 * inflate or bind the layout through DataBindingUtil.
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
 * Views and variables of the layout_reply_edit_item layout.
 */
public abstract class LayoutReplyEditItemBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and never reassigned, so a caller may hold a
     * reference for the binding's lifetime.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clReplyBar;
    public final android.widget.EditText etReply;
    public final android.widget.ImageView ivLike;
    public final android.widget.ImageView ivReply;
    public final android.widget.TextView tvLikeCount;
    public final android.widget.TextView tvReplyCount;
    public final android.widget.TextView tvSend;

    protected LayoutReplyEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clReplyBar
            , android.widget.EditText etReply
            , android.widget.ImageView ivLike
            , android.widget.ImageView ivReply
            , android.widget.TextView tvLikeCount
            , android.widget.TextView tvReplyCount
            , android.widget.TextView tvSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clReplyBar = clReplyBar;
        this.etReply = etReply;
        this.ivLike = ivLike;
        this.ivReply = ivReply;
        this.tvLikeCount = tvLikeCount;
        this.tvReplyCount = tvReplyCount;
        this.tvSend = tvSend;
    }

    public static LayoutReplyEditItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_reply_edit_item, root, attachToRoot);
    }

    /**
     * Inflates with no parent and leaves the root detached; the caller adds it to a hierarchy.
     */
    public static LayoutReplyEditItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_reply_edit_item, null, false);
    }

    /**
     * The view must be the root of this layout for the returned binding to have this type.
     */
    public static LayoutReplyEditItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
