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
 * Views and variables of the activity_search layout.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    public final android.widget.ImageView ivClearHistory;
    public final android.widget.ImageView ivExpand;
    public final android.widget.FrameLayout layoutHistory;
    public final android.widget.LinearLayout layoutHistorySearch;
    public final android.widget.FrameLayout layoutRecommend;
    public final android.widget.ProgressBar pbRecommendLoading;
    public final androidx.recyclerview.widget.RecyclerView rvSearchRecommend;
    public final androidx.recyclerview.widget.RecyclerView rvTodayHotLabel;
    public final android.widget.TextView tvHistorySearch;
    public final android.widget.TextView tvTodayHotLabel;

    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivClearHistory
            , android.widget.ImageView ivExpand
            , android.widget.FrameLayout layoutHistory
            , android.widget.LinearLayout layoutHistorySearch
            , android.widget.FrameLayout layoutRecommend
            , android.widget.ProgressBar pbRecommendLoading
            , androidx.recyclerview.widget.RecyclerView rvSearchRecommend
            , androidx.recyclerview.widget.RecyclerView rvTodayHotLabel
            , android.widget.TextView tvHistorySearch
            , android.widget.TextView tvTodayHotLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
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

    public static ActivitySearchBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false);
    }

    public static ActivitySearchBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
