/*
 * Exposes the nine views with ids in the item_home_feed_post_card layout as public final fields,
 * plus static factories that inflate or bind the layout through DataBindingUtil. The views are
 * post content, cover image, loading view, author, digg count, description, tag text, and a tag
 * group View, all inside a LongPressRoundedConstraintLayout. A concrete subclass finds these views
 * and passes them to the protected constructor in field order.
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
 * Views and variables of the item_home_feed_post_card layout.
 */
public abstract class ItemHomeFeedPostCardBinding extends ViewDataBinding {
    /**
     * Despite the name, contentLayout is an EmojiTextView, not a container, so text calls go
     * straight to it.
     */
    public final com.bd.ad.v.game.center.emoji.faceview.view.EmojiTextView contentLayout;
    public final android.widget.ImageView cover;
    public final android.view.View groupPostTag;
    public final com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading;
    /**
     * postLayout is the app's LongPressRoundedConstraintLayout. It is not the binding's root,
     * which in the concrete class is a FrameLayout.
     */
    public final com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout postLayout;
    public final android.widget.TextView tvAuthor;
    public final android.widget.TextView tvDiggCount;
    public final android.widget.TextView tvPostDes;
    public final android.widget.TextView tvPostTag;

    /**
     * The argument order must match the subclass's casts of slots 1 to 9.
     */
    protected ItemHomeFeedPostCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.emoji.faceview.view.EmojiTextView contentLayout
            , android.widget.ImageView cover
            , android.view.View groupPostTag
            , com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading
            , com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedConstraintLayout postLayout
            , android.widget.TextView tvAuthor
            , android.widget.TextView tvDiggCount
            , android.widget.TextView tvPostDes
            , android.widget.TextView tvPostTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.cover = cover;
        this.groupPostTag = groupPostTag;
        this.loading = loading;
        this.postLayout = postLayout;
        this.tvAuthor = tvAuthor;
        this.tvDiggCount = tvDiggCount;
        this.tvPostDes = tvPostDes;
        this.tvPostTag = tvPostTag;
    }

    public static ItemHomeFeedPostCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the card is added to root during inflation.
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_post_card, root, attachToRoot);
    }

    public static ItemHomeFeedPostCardBinding inflate(LayoutInflater inflater) {
        // The root element's layout parameters are left unresolved because there is no parent; the
        // caller attaches the view later.
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_post_card, null, false);
    }

    public static ItemHomeFeedPostCardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
