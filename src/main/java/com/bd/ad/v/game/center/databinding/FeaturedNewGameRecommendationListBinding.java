/*
 * Typed entry points for the featured_new_game_recommendation_list layout: both inflate overloads
 * give its resource id to DataBindingUtil.inflate, and bind wraps a view already inflated from it.
 * The constructor just forwards to ViewDataBinding. As the class is abstract, any instance
 * returned is a concrete subclass.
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
 * Views and variables of the featured_new_game_recommendation_list layout.
 */
public abstract class FeaturedNewGameRecommendationListBinding extends ViewDataBinding {

    protected FeaturedNewGameRecommendationListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FeaturedNewGameRecommendationListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.featured_new_game_recommendation_list, root, attachToRoot);
    }

    public static FeaturedNewGameRecommendationListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.featured_new_game_recommendation_list, null, false);
    }

    /**
     * DataBindingUtil.bind is generic in its result, so the conversion to this type comes from the
     * return type of this method.
     */
    public static FeaturedNewGameRecommendationListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
