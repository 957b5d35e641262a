/*
 * Declares the binding for the item_community_content_mini_mode layout and exposes eight views by
 * id: three ImageViews and five TextViews, each set once in the constructor. There are no
 * variables. The static helpers have DataBindingUtil inflate or bind the layout, and the generated
 * subclass supplies the views it found by id.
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
 * Views and variables of the item_community_content_mini_mode layout.
 */
public abstract class ItemCommunityContentMiniModeBinding extends ViewDataBinding {
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivComment;
    public final android.widget.ImageView ivImage;
    public final android.widget.TextView tvCommentCount;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvImageNote;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvTime;

    /**
     * The subclass passes the views in this parameter order. Swapping two ImageViews or two
     * TextViews in a call still compiles but puts views in the wrong fields.
     */
    protected ItemCommunityContentMiniModeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivAvatar
            , android.widget.ImageView ivComment
            , android.widget.ImageView ivImage
            , android.widget.TextView tvCommentCount
            , android.widget.TextView tvContent
            , android.widget.TextView tvImageNote
            , android.widget.TextView tvName
            , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivComment = ivComment;
        this.ivImage = ivImage;
        this.tvCommentCount = tvCommentCount;
        this.tvContent = tvContent;
        this.tvImageNote = tvImageNote;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    /**
     * root may be null; attachToRoot decides whether the view is added to it.
     */
    public static ItemCommunityContentMiniModeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_community_content_mini_mode, root, attachToRoot);
    }

    public static ItemCommunityContentMiniModeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_community_content_mini_mode, null, false);
    }

    /**
     * Returns this type for the root of a mini_mode layout view, with the view fields filled from
     * the layout.
     */
    public static ItemCommunityContentMiniModeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
