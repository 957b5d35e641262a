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
 * Views and variables of the v_fragment_comment_reply layout.
 */
public abstract class VFragmentCommentReplyBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.TextView btnBack;
    public final android.widget.TextView btnClose;
    public final android.widget.TextView btnReply;
    public final android.view.View layoutMine;
    public final android.widget.ProgressBar pbLoading;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.TextView rfFooter;
    public final android.view.View rfHeader;
    public final androidx.recyclerview.widget.RecyclerView rvReview;
    public final android.widget.TextView tvTitle;

    protected VFragmentCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , android.widget.TextView btnBack
            , android.widget.TextView btnClose
            , android.widget.TextView btnReply
            , android.view.View layoutMine
            , android.widget.ProgressBar pbLoading
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , android.widget.TextView rfFooter
            , android.view.View rfHeader
            , androidx.recyclerview.widget.RecyclerView rvReview
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnReply = btnReply;
        this.layoutMine = layoutMine;
        this.pbLoading = pbLoading;
        this.refreshLayout = refreshLayout;
        this.rfFooter = rfFooter;
        this.rfHeader = rfHeader;
        this.rvReview = rvReview;
        this.tvTitle = tvTitle;
    }

    public static VFragmentCommentReplyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_fragment_comment_reply, root, attachToRoot);
    }

    public static VFragmentCommentReplyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_fragment_comment_reply, null, false);
    }

    public static VFragmentCommentReplyBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
