/*
 * Exposes the error container, loading view, list and refresh layout of the v_fragment_ranking_new
 * layout, plus a bindable RankingNewViewModel slot. inflate and bind go through DataBindingUtil.
 * It supplies the concrete subclass, which assigns the final fields and implements setViewModel.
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
 * Views and variables of the v_fragment_ranking_new layout.
 */
public abstract class VFragmentRankingNewBinding extends ViewDataBinding {
    public final android.widget.FrameLayout errorContainer;
    public final android.view.View loadingView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * This field is null until a model is set through the subclass. The views match the ranking
     * list binding, but the view model type differs.
     */
    @Bindable
    protected com.bd.ad.v.game.center.ranking.viewmodel.RankingNewViewModel mViewModel;

    protected VFragmentRankingNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout errorContainer
            , android.view.View loadingView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorContainer = errorContainer;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable com.bd.ad.v.game.center.ranking.viewmodel.RankingNewViewModel viewModel);

    @Nullable
    public com.bd.ad.v.game.center.ranking.viewmodel.RankingNewViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    public static VFragmentRankingNewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_fragment_ranking_new, root, attachToRoot);
    }

    public static VFragmentRankingNewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_fragment_ranking_new, null, false);
    }

    /**
     * Returns the binding already attached to the view when one exists, otherwise creates one from
     * the view's layout.
     */
    public static VFragmentRankingNewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
