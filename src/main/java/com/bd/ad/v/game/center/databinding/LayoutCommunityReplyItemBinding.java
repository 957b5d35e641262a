/*
 * Exposes the views of one community reply row: avatar, nick name, content, time, a titles layout
 * and the like control with its icon, count and state views. Static factories inflate the row or
 * attach to an existing one through DataBindingUtil, and a concrete subclass fills the ten final
 * fields through the protected constructor. The layout declares no variables, so callers set view
 * contents directly.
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
 * Views and variables of the layout_community_reply_item layout.
 */
public abstract class LayoutCommunityReplyItemBinding extends ViewDataBinding {
    /**
     * Plain View type, so no widget-specific methods are exposed for it.
     */
    public final android.view.View authorLikedView;
    /**
     * The like area with the icon, count and state view.
     */
    public final android.view.View communityReviewLikeRl;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivLike;
    public final android.view.View likeStateView;
    public final android.widget.LinearLayout titlesLayout;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvLikeNum;
    public final android.widget.TextView tvNickName;
    public final android.widget.TextView tvReviewTime;

    /**
     * Order must match the subclass's slot order; several parameters share the View or TextView
     * type, so a swap compiles but binds the wrong view.
     */
    protected LayoutCommunityReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View authorLikedView
            , android.view.View communityReviewLikeRl
            , android.widget.ImageView ivAvatar
            , android.widget.ImageView ivLike
            , android.view.View likeStateView
            , android.widget.LinearLayout titlesLayout
            , android.widget.TextView tvContent
            , android.widget.TextView tvLikeNum
            , android.widget.TextView tvNickName
            , android.widget.TextView tvReviewTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorLikedView = authorLikedView;
        this.communityReviewLikeRl = communityReviewLikeRl;
        this.ivAvatar = ivAvatar;
        this.ivLike = ivLike;
        this.likeStateView = likeStateView;
        this.titlesLayout = titlesLayout;
        this.tvContent = tvContent;
        this.tvLikeNum = tvLikeNum;
        this.tvNickName = tvNickName;
        this.tvReviewTime = tvReviewTime;
    }

    /**
     * Typical for list rows: pass the parent with attachToRoot false so layout params resolve but
     * the list adds the view.
     */
    public static LayoutCommunityReplyItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_reply_item, root, attachToRoot);
    }

    /**
     * No parent: layout params from the XML root are not resolved against a container.
     */
    public static LayoutCommunityReplyItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_reply_item, null, false);
    }

    /**
     * Attaches to a row already inflated from this layout, such as a recycled view.
     */
    public static LayoutCommunityReplyItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
