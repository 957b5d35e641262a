/*
 * Gives typed access to the include_community_detail_review_list_layout layout, exposing its one
 * RecyclerView and no bindable variables. Instances come from the static inflate and bind methods
 * through DataBindingUtil.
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
 * Views and variables of the include_community_detail_review_list_layout layout, in the order IncludeCommunityDetailReviewListLayoutBindingImpl passes them.
 */
public abstract class IncludeCommunityDetailReviewListLayoutBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected IncludeCommunityDetailReviewListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // The superclass is set up before the view field is stored, because Java requires the
        // super call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * attachToRoot true adds the view to root at once, while false only borrows root's layout
     * params.
     */
    public static IncludeCommunityDetailReviewListLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_detail_review_list_layout, root, attachToRoot);
    }

    /**
     * Detached inflation; the caller adds the root to a parent itself.
     */
    public static IncludeCommunityDetailReviewListLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_detail_review_list_layout, null, false);
    }

    /**
     * Binds to a view already inflated from this layout.
     */
    public static IncludeCommunityDetailReviewListLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
