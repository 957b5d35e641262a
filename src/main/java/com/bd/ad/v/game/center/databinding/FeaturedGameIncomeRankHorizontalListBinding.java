/*
 * Typed entry points for the featured_game_income_rank_horizontal_list layout: both inflate
 * overloads hand its resource id to DataBindingUtil.inflate, and bind wraps a view already
 * inflated from it. The constructor only forwards to ViewDataBinding, and because the class is
 * abstract every instance handed back is a concrete subclass.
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
 * Views and variables of the featured_game_income_rank_horizontal_list layout.
 */
public abstract class FeaturedGameIncomeRankHorizontalListBinding extends ViewDataBinding {

    protected FeaturedGameIncomeRankHorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the inflated view is added to root as well as returned; root may be
     * null.
     */
    public static FeaturedGameIncomeRankHorizontalListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.featured_game_income_rank_horizontal_list, root, attachToRoot);
    }

    public static FeaturedGameIncomeRankHorizontalListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.featured_game_income_rank_horizontal_list, null, false);
    }

    public static FeaturedGameIncomeRankHorizontalListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
