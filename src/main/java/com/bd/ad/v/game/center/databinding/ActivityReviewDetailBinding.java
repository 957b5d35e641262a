/*
 * Holds typed references to the views of the activity_review_detail layout, including three nested
 * bindings for its included layouts. It declares three bindable variables, which the concrete
 * subclass stores and rebinds. The static methods inflate or attach the layout through
 * DataBindingUtil, which builds that concrete binding. Callers then set game, review and title to
 * fill the page.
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
 * Views and variables of the activity_review_detail layout.
 */
public abstract class ActivityReviewDetailBinding extends ViewDataBinding {
    public final android.view.View appBar;
    public final com.bd.ad.v.game.center.view.DownloadButton btnDownload;
    public final androidx.constraintlayout.widget.ConstraintLayout clGame;
    public final androidx.constraintlayout.widget.ConstraintLayout clReview;
    public final com.bd.ad.v.game.center.home.views.VRefreshFooter footerView;
    public final android.widget.ImageView ivMore;
    /**
     * layoutError, layoutTitleBar and replyBar are nested bindings of included layouts, not plain
     * views; their own views and variables are reached through them.
     */
    public final com.bd.ad.v.game.center.databinding.VCommonVmErrorLayoutBinding layoutError;
    public final com.bd.ad.v.game.center.databinding.LayoutTitleBinding layoutTitleBar;
    public final android.widget.LinearLayout llTags;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final com.bd.ad.v.game.center.databinding.LayoutReplyEditItemBinding replyBar;
    public final androidx.recyclerview.widget.RecyclerView rvReply;
    public final android.widget.TextView tvGameStat;
    public final android.widget.TextView tvReviewReplyCount;
    public final android.view.View viewEmpty;
    public final android.view.View viewMask;
    /**
     * All three variables are typed Object; the subclass checks the real type with instanceof and
     * treats any other type like null.
     */
    @Bindable
    protected java.lang.Object mGame;
    @Bindable
    protected java.lang.Object mReview;
    @Bindable
    protected java.lang.Object mTitle;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes
     * 3, one for each nested binding.
     */
    protected ActivityReviewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View appBar
            , com.bd.ad.v.game.center.view.DownloadButton btnDownload
            , androidx.constraintlayout.widget.ConstraintLayout clGame
            , androidx.constraintlayout.widget.ConstraintLayout clReview
            , com.bd.ad.v.game.center.home.views.VRefreshFooter footerView
            , android.widget.ImageView ivMore
            , com.bd.ad.v.game.center.databinding.VCommonVmErrorLayoutBinding layoutError
            , com.bd.ad.v.game.center.databinding.LayoutTitleBinding layoutTitleBar
            , android.widget.LinearLayout llTags
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , com.bd.ad.v.game.center.databinding.LayoutReplyEditItemBinding replyBar
            , androidx.recyclerview.widget.RecyclerView rvReply
            , android.widget.TextView tvGameStat
            , android.widget.TextView tvReviewReplyCount
            , android.view.View viewEmpty
            , android.view.View viewMask
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnDownload = btnDownload;
        this.clGame = clGame;
        this.clReview = clReview;
        this.footerView = footerView;
        this.ivMore = ivMore;
        this.layoutError = layoutError;
        this.layoutTitleBar = layoutTitleBar;
        this.llTags = llTags;
        this.refreshLayout = refreshLayout;
        this.replyBar = replyBar;
        this.rvReply = rvReply;
        this.tvGameStat = tvGameStat;
        this.tvReviewReplyCount = tvReviewReplyCount;
        this.viewEmpty = viewEmpty;
        this.viewMask = viewMask;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind, so the getter returns
     * the new value even before that pass runs.
     */
    public abstract void setGame(@Nullable java.lang.Object game);

    @Nullable
    public java.lang.Object getGame() {
        return mGame;
    }

    public abstract void setReview(@Nullable java.lang.Object review);

    @Nullable
    public java.lang.Object getReview() {
        return mReview;
    }

    public abstract void setTitle(@Nullable java.lang.Object title);

    @Nullable
    public java.lang.Object getTitle() {
        return mTitle;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, also receives the inflated
     * view.
     */
    public static ActivityReviewDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_review_detail, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the root view gets no parent layout parameters until it is
     * added somewhere.
     */
    public static ActivityReviewDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_review_detail, null, false);
    }

    /**
     * view must be the root of an activity_review_detail layout for the result to be of this type.
     */
    public static ActivityReviewDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
