/*
 * Exposes the twenty-eight views with ids in the item_home_feed_post_and_video_card layout as
 * public final fields, plus static factories that inflate or bind that layout through
 * DataBindingUtil. The views fall into two groups. A video-and-game part has cover1, video1,
 * loading1, a download button, a GameCommonFiveElementsView, icon, name, score and label views,
 * and videoLayout. A post part has cover2, video2, loading2, author, digg count, post content,
 * description, tag views, and postLayout. A concrete subclass finds each view and passes it to the
 * protected constructor, and the fields keep those references for the binding's lifetime.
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
 * Views and variables of the item_home_feed_post_and_video_card layout.
 */
public abstract class ItemHomeFeedPostAndVideoCardBinding extends ViewDataBinding {
    public final android.widget.ImageView cover1;
    /**
     * cover2, loading2 and video2 mirror cover1, loading1 and video1 with the same types, giving
     * the card two independent cover, loading and video sets.
     */
    public final android.widget.ImageView cover2;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton1;
    /**
     * Typed as the app's GameCommonFiveElementsView from the gamedetail views package, so callers
     * use that class's own API rather than TextView methods.
     */
    public final com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView gameInfoView1;
    /**
     * groupPostTag, guide, scoreLayout1 and topLeftMaskGroup1 are declared as plain View, so only
     * View methods are available without a cast.
     */
    public final android.view.View groupPostTag;
    public final android.view.View guide;
    public final android.widget.ImageView ivGameIcon1;
    public final android.widget.ImageView ivMark1;
    public final com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading1;
    public final com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading2;
    public final android.widget.FrameLayout postLayout;
    public final android.view.View scoreLayout1;
    public final android.view.View topLeftMaskGroup1;
    public final android.widget.TextView tvAuthor;
    public final android.widget.TextView tvDiggCount;
    public final android.widget.TextView tvGameName1;
    /**
     * This DinTextView and the plain TextView tvGameScore1Normal below are separate score views,
     * both kept on the binding.
     */
    public final com.bd.ad.v.game.center.common.view.DinTextView tvGameScore1;
    public final android.widget.TextView tvGameScore1Normal;
    public final android.widget.TextView tvMarkTitle1;
    /**
     * The post body is an EmojiTextView from the app's emoji package, while the other post texts
     * (author, description, tag) are plain TextViews.
     */
    public final com.bd.ad.v.game.center.emoji.faceview.view.EmojiTextView tvPostContent;
    public final android.widget.TextView tvPostDes;
    public final android.widget.TextView tvPostTag;
    public final android.widget.TextView tvTestLabel1;
    public final android.widget.TextView tvUgcContent1;
    public final android.widget.TextView tvUgcShare1;
    public final com.ss.android.videoshop.mediaview.VideoPatchLayout video1;
    /**
     * Both video views use the VideoPatchLayout type from the com.ss.android.videoshop media
     * library.
     */
    public final com.ss.android.videoshop.mediaview.VideoPatchLayout video2;
    public final android.widget.FrameLayout videoLayout;

    /**
     * Parameter order must match the subclass's casts of array slots 1 to 28. Swapping two
     * same-typed parameters, such as cover1 and cover2, compiles but silently swaps the views.
     */
    protected ItemHomeFeedPostAndVideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView cover1
            , android.widget.ImageView cover2
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton1
            , com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView gameInfoView1
            , android.view.View groupPostTag
            , android.view.View guide
            , android.widget.ImageView ivGameIcon1
            , android.widget.ImageView ivMark1
            , com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading1
            , com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView loading2
            , android.widget.FrameLayout postLayout
            , android.view.View scoreLayout1
            , android.view.View topLeftMaskGroup1
            , android.widget.TextView tvAuthor
            , android.widget.TextView tvDiggCount
            , android.widget.TextView tvGameName1
            , com.bd.ad.v.game.center.common.view.DinTextView tvGameScore1
            , android.widget.TextView tvGameScore1Normal
            , android.widget.TextView tvMarkTitle1
            , com.bd.ad.v.game.center.emoji.faceview.view.EmojiTextView tvPostContent
            , android.widget.TextView tvPostDes
            , android.widget.TextView tvPostTag
            , android.widget.TextView tvTestLabel1
            , android.widget.TextView tvUgcContent1
            , android.widget.TextView tvUgcShare1
            , com.ss.android.videoshop.mediaview.VideoPatchLayout video1
            , com.ss.android.videoshop.mediaview.VideoPatchLayout video2
            , android.widget.FrameLayout videoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover1 = cover1;
        this.cover2 = cover2;
        this.downloadButton1 = downloadButton1;
        this.gameInfoView1 = gameInfoView1;
        this.groupPostTag = groupPostTag;
        this.guide = guide;
        this.ivGameIcon1 = ivGameIcon1;
        this.ivMark1 = ivMark1;
        this.loading1 = loading1;
        this.loading2 = loading2;
        this.postLayout = postLayout;
        this.scoreLayout1 = scoreLayout1;
        this.topLeftMaskGroup1 = topLeftMaskGroup1;
        this.tvAuthor = tvAuthor;
        this.tvDiggCount = tvDiggCount;
        this.tvGameName1 = tvGameName1;
        this.tvGameScore1 = tvGameScore1;
        this.tvGameScore1Normal = tvGameScore1Normal;
        this.tvMarkTitle1 = tvMarkTitle1;
        this.tvPostContent = tvPostContent;
        this.tvPostDes = tvPostDes;
        this.tvPostTag = tvPostTag;
        this.tvTestLabel1 = tvTestLabel1;
        this.tvUgcContent1 = tvUgcContent1;
        this.tvUgcShare1 = tvUgcShare1;
        this.video1 = video1;
        this.video2 = video2;
        this.videoLayout = videoLayout;
    }

    /**
     * When attachToRoot is true, the inflated card is added to root straight away; otherwise root
     * only supplies layout parameters.
     */
    public static ItemHomeFeedPostAndVideoCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_post_and_video_card, root, attachToRoot);
    }

    /**
     * There is no parent here, so the root's layout_ attributes take effect only when the caller
     * adds the view to a container.
     */
    public static ItemHomeFeedPostAndVideoCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_feed_post_and_video_card, null, false);
    }

    /**
     * The view passed in must come from this layout; DataBindingUtil decides the binding class
     * from that layout.
     */
    public static ItemHomeFeedPostAndVideoCardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
