/*
 * Holds direct references to the views of the comment reply layout, the nested binding of its
 * included comment item, and a bindable CommentReplyViewModel slot. The static inflate returns
 * whichever concrete subclass DataBindingUtil picks for the layout id. That subclass fills the
 * final fields once in its constructor and implements setViewModel, while getViewModel here only
 * reads the stored field.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bd.ad.v.game.center.databinding.ItemCommentCommonBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bd.ad.v.game.center.R;

/**
 * Views of the comment reply page: the floor comment on top, the reply list and its bars.
 */
public abstract class VFragmentCommentReplyBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final TextView btnBack;
    public final TextView btnClose;
    public final TextView btnReply;
    /**
     * This is a nested binding rather than a plain view, so callers reach the comment item's views
     * through it, and its binding passes run inside this binding's.
     */
    public final ItemCommentCommonBinding layoutMine;
    public final ProgressBar pbLoading;
    public final SmartRefreshLayout refreshLayout;
    public final TextView rfFooter;
    public final View rfHeader;
    public final RecyclerView rvReview;
    public final TextView tvTitle;

    @Bindable
    protected com.bd.ad.v.game.center.video.viewmodel.CommentReplyViewModel mViewModel;

    protected VFragmentCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , TextView btnBack
            , TextView btnClose
            , TextView btnReply
            , ItemCommentCommonBinding layoutMine
            , ProgressBar pbLoading
            , SmartRefreshLayout refreshLayout
            , TextView rfFooter
            , View rfHeader
            , RecyclerView rvReview
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnReply = btnReply;
        this.layoutMine = layoutMine;
        // Registers the included binding as contained by this one, so the nested item's rebind
        // requests are routed through this binding instead of being scheduled on their own.
        setContainedBinding(this.layoutMine);
        this.pbLoading = pbLoading;
        this.refreshLayout = refreshLayout;
        this.rfFooter = rfFooter;
        this.rfHeader = rfHeader;
        this.rvReview = rvReview;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable com.bd.ad.v.game.center.video.viewmodel.CommentReplyViewModel viewModel);

    @Nullable
    public com.bd.ad.v.game.center.video.viewmodel.CommentReplyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    public static VFragmentCommentReplyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_fragment_comment_reply, root, attachToRoot);
    }
}
