/*
 * Typed entry points for the featured_video_income_rank_list layout: both inflate overloads hand
 * its resource id to DataBindingUtil.inflate, and bind wraps a view already inflated from it. The
 * constructor only forwards to ViewDataBinding. Being abstract, the class is only ever returned as
 * a concrete subclass.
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
 * Views and variables of the featured_video_income_rank_list layout.
 */
public abstract class FeaturedVideoIncomeRankListBinding extends ViewDataBinding {

    protected FeaturedVideoIncomeRankListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FeaturedVideoIncomeRankListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.featured_video_income_rank_list, root, attachToRoot);
    }

    public static FeaturedVideoIncomeRankListBinding inflate(LayoutInflater inflater) {
        // Neither a parent nor attaching is used, so the caller must add the root view to a
        // hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.featured_video_income_rank_list, null, false);
    }

    public static FeaturedVideoIncomeRankListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
