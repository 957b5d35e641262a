/*
 * Exposes the views of one community review row: the author's avatar, nick name and time, content
 * text, an images container, a like control with animation view, icon and count, and a reply
 * preview with three reply lines and a "reply all" entry. Static factories inflate the row or
 * attach to an existing one through DataBindingUtil. A concrete subclass passes all nineteen views
 * through the protected constructor. There are no bindable variables, so callers fill the views
 * directly.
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
 * Views and variables of the layout_community_review_item layout.
 */
public abstract class LayoutCommunityReviewItemBinding extends ViewDataBinding {
    /**
     * Author details: avatar and a tag view.
     */
    public final android.widget.ImageView authorAvatar;
    public final android.view.View authorLikedTag;
    public final android.view.View bottomDivider;
    public final android.widget.TextView contentText;
    /**
     * Typed only as ViewGroup, so callers can add image children but get no layout-specific
     * methods.
     */
    public final android.view.ViewGroup imagesLayout;
    /**
     * Like control views: an animation view, count, icon and the FrameLayout that holds them.
     */
    public final android.view.View likeAnimView;
    public final android.widget.TextView likeCount;
    public final android.widget.ImageView likeIcon;
    public final android.widget.FrameLayout likeLayout;
    public final android.widget.TextView nickName;
    /**
     * Reply preview: a container, three reply lines, and the "reply all" text, arrow and layout.
     */
    public final android.widget.TextView replyAll;
    public final android.view.View replyAllArrow;
    public final android.widget.FrameLayout replyAllLayout;
    public final android.widget.TextView replyFirst;
    public final android.widget.FrameLayout replyLayout;
    public final android.widget.TextView replySecond;
    public final android.widget.TextView replyThird;
    /**
     * Time of the review, then the titles layout shown next to the author.
     */
    public final android.widget.TextView reviewTime;
    public final android.widget.LinearLayout titlesLayout;

    /**
     * Order must match the subclass's mapped slots; nineteen parameters with many shared types
     * mean a swap still compiles but binds the wrong view.
     */
    protected LayoutCommunityReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView authorAvatar
            , android.view.View authorLikedTag
            , android.view.View bottomDivider
            , android.widget.TextView contentText
            , android.view.ViewGroup imagesLayout
            , android.view.View likeAnimView
            , android.widget.TextView likeCount
            , android.widget.ImageView likeIcon
            , android.widget.FrameLayout likeLayout
            , android.widget.TextView nickName
            , android.widget.TextView replyAll
            , android.view.View replyAllArrow
            , android.widget.FrameLayout replyAllLayout
            , android.widget.TextView replyFirst
            , android.widget.FrameLayout replyLayout
            , android.widget.TextView replySecond
            , android.widget.TextView replyThird
            , android.widget.TextView reviewTime
            , android.widget.LinearLayout titlesLayout
    ) {
        // The base needs the observed-field count before the nineteen view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.authorAvatar = authorAvatar;
        this.authorLikedTag = authorLikedTag;
        this.bottomDivider = bottomDivider;
        this.contentText = contentText;
        this.imagesLayout = imagesLayout;
        this.likeAnimView = likeAnimView;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.likeLayout = likeLayout;
        this.nickName = nickName;
        this.replyAll = replyAll;
        this.replyAllArrow = replyAllArrow;
        this.replyAllLayout = replyAllLayout;
        this.replyFirst = replyFirst;
        this.replyLayout = replyLayout;
        this.replySecond = replySecond;
        this.replyThird = replyThird;
        this.reviewTime = reviewTime;
        this.titlesLayout = titlesLayout;
    }

    /**
     * For list rows pass the parent with attachToRoot false, letting the list attach the view.
     */
    public static LayoutCommunityReviewItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_review_item, root, attachToRoot);
    }

    /**
     * Inflates with no parent; the caller must place the returned root.
     */
    public static LayoutCommunityReviewItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_review_item, null, false);
    }

    /**
     * Attaches to a row already inflated from this layout, such as a recycled item view.
     */
    public static LayoutCommunityReviewItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
