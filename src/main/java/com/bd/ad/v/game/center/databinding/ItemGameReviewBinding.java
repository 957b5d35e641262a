/*
 * Gives typed access to the item_game_review layout: 27 final fields hold its views, two of them
 * (imageThree and layoutRating) being bindings of included layouts, and one bindable ReviewBean
 * field holds the review the layout is bound to. A subclass supplies the views through the
 * constructor and must implement setReview; getReview returns whatever mReview holds, null until
 * it is set. Callers create instances through the static inflate and bind helpers, which hand the
 * work to DataBindingUtil.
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
 * Views and variables of the item_game_review layout, in the order ItemGameReviewBindingImpl passes them.
 */
public abstract class ItemGameReviewBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clReplyItem;
    public final android.view.View divider;
    public final android.widget.ImageView ivHotTag;
    /**
     * An included layout's binding rather than a view; its own fields reach the views inside it.
     */
    public final com.bd.ad.v.game.center.databinding.ItemGameReviewImageThreeBinding imageThree;
    public final android.widget.ImageView ivLikeIcon;
    public final android.widget.ImageView ivMoreOperate;
    public final android.widget.ImageView ivReply;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView ivAvatar;
    public final android.widget.LinearLayout llTitleTag;
    public final android.widget.RelativeLayout rlReply;
    /**
     * rootLayout is a field like any other; the binding's own root view comes from the _root
     * argument.
     */
    public final com.bd.ad.v.game.center.base.ui.RoundedRelativeLayout rootLayout;
    public final com.bd.ad.v.game.center.view.starrating.StarRatingView starView;
    public final android.widget.TextView tvAllReplies;
    public final com.bd.ad.v.game.center.view.EllipsizeTextView tvCommentContent;
    public final android.widget.TextView tvCommentTime;
    public final android.widget.TextView tvAuthor;
    public final android.widget.TextView tvLikeNum;
    public final android.widget.TextView tvReplyCount;
    public final android.widget.TextView tvLastReply;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView tvNickname;
    public final android.widget.LinearLayout layoutLike;
    /**
     * Typed only as View, so callers need a cast to use anything beyond View methods.
     */
    public final android.view.View layoutHeader;
    public final android.view.View layoutContent;
    public final android.widget.ImageView ivReplyBubble;
    public final android.widget.TextView tvAddReply;
    public final android.view.View layoutLastReply;
    /**
     * Also an included layout's binding.
     */
    public final com.bd.ad.v.game.center.databinding.LayoutGameReviewRatingBinding layoutRating;
    @Bindable
    protected com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean mReview;

    /**
     * Every parameter is stored into the field of the same name, so a subclass must pass the views
     * in exactly this order; swapping two of the same type would compile but wire the wrong views.
     */
    protected ItemGameReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clReplyItem
            , android.view.View divider
            , android.widget.ImageView ivHotTag
            , com.bd.ad.v.game.center.databinding.ItemGameReviewImageThreeBinding imageThree
            , android.widget.ImageView ivLikeIcon
            , android.widget.ImageView ivMoreOperate
            , android.widget.ImageView ivReply
            , com.bd.ad.v.game.center.base.ui.NiceImageView ivAvatar
            , android.widget.LinearLayout llTitleTag
            , android.widget.RelativeLayout rlReply
            , com.bd.ad.v.game.center.base.ui.RoundedRelativeLayout rootLayout
            , com.bd.ad.v.game.center.view.starrating.StarRatingView starView
            , android.widget.TextView tvAllReplies
            , com.bd.ad.v.game.center.view.EllipsizeTextView tvCommentContent
            , android.widget.TextView tvCommentTime
            , android.widget.TextView tvAuthor
            , android.widget.TextView tvLikeNum
            , android.widget.TextView tvReplyCount
            , android.widget.TextView tvLastReply
            , com.bd.ad.v.game.center.common.view.VMediumTextView tvNickname
            , android.widget.LinearLayout layoutLike
            , android.view.View layoutHeader
            , android.view.View layoutContent
            , android.widget.ImageView ivReplyBubble
            , android.widget.TextView tvAddReply
            , android.view.View layoutLastReply
            , com.bd.ad.v.game.center.databinding.LayoutGameReviewRatingBinding layoutRating
    ) {
        // Super runs first; the final fields are then set once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clReplyItem = clReplyItem;
        this.divider = divider;
        this.ivHotTag = ivHotTag;
        this.imageThree = imageThree;
        this.ivLikeIcon = ivLikeIcon;
        this.ivMoreOperate = ivMoreOperate;
        this.ivReply = ivReply;
        this.ivAvatar = ivAvatar;
        this.llTitleTag = llTitleTag;
        this.rlReply = rlReply;
        this.rootLayout = rootLayout;
        this.starView = starView;
        this.tvAllReplies = tvAllReplies;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentTime = tvCommentTime;
        this.tvAuthor = tvAuthor;
        this.tvLikeNum = tvLikeNum;
        this.tvReplyCount = tvReplyCount;
        this.tvLastReply = tvLastReply;
        this.tvNickname = tvNickname;
        this.layoutLike = layoutLike;
        this.layoutHeader = layoutHeader;
        this.layoutContent = layoutContent;
        this.ivReplyBubble = ivReplyBubble;
        this.tvAddReply = tvAddReply;
        this.layoutLastReply = layoutLastReply;
        this.layoutRating = layoutRating;
    }

    /**
     * Abstract so the concrete binding decides how a new review marks views for rebinding; review
     * may be null.
     */
    public abstract void setReview(@Nullable com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean review);

    /**
     * Null until a review has been stored.
     */
    @Nullable
    public com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean getReview() {
        return mReview;
    }

    public static ItemGameReviewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_game_review and returns its binding, attached to root only when
        // attachToRoot is true and root is non-null.
        return DataBindingUtil.inflate(inflater, R.layout.item_game_review, root, attachToRoot);
    }

    /**
     * Detached inflation: null parent, attachToRoot false.
     */
    public static ItemGameReviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_review, null, false);
    }

    public static ItemGameReviewBinding bind(View view) {
        // Returns the binding already stored on view if there is one.
        return DataBindingUtil.bind(view);
    }
}
