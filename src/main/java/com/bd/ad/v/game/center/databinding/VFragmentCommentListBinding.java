/*
 * Gives typed access to the v_fragment_comment_list layout through ten final view references:
 * TextViews, ImageViews, a ProgressBar, a SmartRefreshLayout and a RecyclerView. It also holds a
 * bindable CommentListViewModel variable. The concrete subclass fills the view fields from mapped
 * slots and implements setViewModel, while getViewModel returns whatever was last set. Instances
 * come from the static inflate and bind helpers, which delegate to DataBindingUtil.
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
 * Views and variables of the v_fragment_comment_list layout.
 */
public abstract class VFragmentCommentListBinding extends ViewDataBinding {
    public final android.widget.TextView backButton;
    public final android.widget.TextView closeButton;
    public final android.widget.ImageView ivEmpty;
    public final android.widget.ImageView ivEmptyText;
    public final android.widget.ProgressBar pbLoading;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.TextView replyButton;
    public final android.widget.TextView rfFooter;
    public final androidx.recyclerview.widget.RecyclerView rvReview;
    public final android.widget.TextView tvTitle;
    @Bindable
    protected com.bd.ad.v.game.center.video.viewmodel.CommentListViewModel mViewModel;

    protected VFragmentCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView backButton
            , android.widget.TextView closeButton
            , android.widget.ImageView ivEmpty
            , android.widget.ImageView ivEmptyText
            , android.widget.ProgressBar pbLoading
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , android.widget.TextView replyButton
            , android.widget.TextView rfFooter
            , androidx.recyclerview.widget.RecyclerView rvReview
            , android.widget.TextView tvTitle
    ) {
        // Each view is passed in already cast by the subclass from its bindings slot and is stored
        // once in a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.ivEmpty = ivEmpty;
        this.ivEmptyText = ivEmptyText;
        this.pbLoading = pbLoading;
        this.refreshLayout = refreshLayout;
        this.replyButton = replyButton;
        this.rfFooter = rfFooter;
        this.rvReview = rvReview;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation stores the value in mViewModel, sets its dirty bit and schedules a
     * rebind. A null model is allowed.
     */
    public abstract void setViewModel(@Nullable com.bd.ad.v.game.center.video.viewmodel.CommentListViewModel viewModel);

    @Nullable
    public com.bd.ad.v.game.center.video.viewmodel.CommentListViewModel getViewModel() {
        return mViewModel;
    }

    public static VFragmentCommentListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates inflation and binding creation to DataBindingUtil for the comment list layout;
        // root may be null.
        return DataBindingUtil.inflate(inflater, R.layout.v_fragment_comment_list, root, attachToRoot);
    }

    public static VFragmentCommentListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_fragment_comment_list, null, false);
    }

    public static VFragmentCommentListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
