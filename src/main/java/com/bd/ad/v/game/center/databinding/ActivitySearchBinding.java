/*
 * Holds typed references to the views of the activity_search layout, with the included search
 * header kept as its own nested binding. No bindable variables are declared, so after inflation
 * callers work with these views directly. The static methods inflate the layout through
 * DataBindingUtil.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bd.ad.v.game.center.databinding.VSearchHeaderBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views of the search page: the search bar, history, today's hot labels and the suggestion list.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Nested binding of the included v_search_header layout; the header's views are reached
     * through it.
     */
    public final VSearchHeaderBinding include;
    public final ImageView ivClearHistory;
    public final ImageView ivExpand;
    public final FrameLayout layoutHistory;
    public final com.google.android.flexbox.FlexboxLayout layoutHistorySearch;
    public final FrameLayout layoutRecommend;
    public final ProgressBar pbRecommendLoading;
    public final RecyclerView rvSearchRecommend;
    public final RecyclerView rvTodayHotLabel;
    public final TextView tvHistorySearch;
    public final TextView tvTodayHotLabel;

    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , VSearchHeaderBinding include
            , ImageView ivClearHistory
            , ImageView ivExpand
            , FrameLayout layoutHistory
            , com.google.android.flexbox.FlexboxLayout layoutHistorySearch
            , FrameLayout layoutRecommend
            , ProgressBar pbRecommendLoading
            , RecyclerView rvSearchRecommend
            , RecyclerView rvTodayHotLabel
            , TextView tvHistorySearch
            , TextView tvTodayHotLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // Registering the header binding as a child routes its rebind requests through this
        // binding, so the subclass does not repeat this step.
        setContainedBinding(this.include);
        this.ivClearHistory = ivClearHistory;
        this.ivExpand = ivExpand;
        this.layoutHistory = layoutHistory;
        this.layoutHistorySearch = layoutHistorySearch;
        this.layoutRecommend = layoutRecommend;
        this.pbRecommendLoading = pbRecommendLoading;
        this.rvSearchRecommend = rvSearchRecommend;
        this.rvTodayHotLabel = rvTodayHotLabel;
        this.tvHistorySearch = tvHistorySearch;
        this.tvTodayHotLabel = tvTodayHotLabel;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, also receives the inflated
     * view.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout parameters until it is added
     * somewhere.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false);
    }
}
