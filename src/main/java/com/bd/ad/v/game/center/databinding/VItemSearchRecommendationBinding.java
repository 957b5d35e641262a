/*
 * Abstract binding that holds the divider and the recommendation RecyclerView found in the layout,
 * plus a bindable title string. It creates instances through DataBindingUtil, which picks the
 * concrete implementation for R.layout.v_item_search_recommendation.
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
 * Views and variables of the v_item_search_recommendation layout.
 */
public abstract class VItemSearchRecommendationBinding extends ViewDataBinding {
    public final android.view.View divider;
    public final androidx.recyclerview.widget.RecyclerView rvRecommendGames;
    /**
     * Written by the concrete setTitle; it is null until a title is set, and getTitle returns it
     * as stored.
     */
    @Bindable
    protected java.lang.String mTitle;

    protected VItemSearchRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View divider
            , androidx.recyclerview.widget.RecyclerView rvRecommendGames
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.rvRecommendGames = rvRecommendGames;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public static VItemSearchRecommendationBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false the parent only supplies layout params, and the new root is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.v_item_search_recommendation, root, attachToRoot);
    }

    public static VItemSearchRecommendationBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_search_recommendation, null, false);
    }

    public static VItemSearchRecommendationBinding bind(View view) {
        // Works on an already inflated view of this layout instead of inflating a new one.
        return DataBindingUtil.bind(view);
    }
}
