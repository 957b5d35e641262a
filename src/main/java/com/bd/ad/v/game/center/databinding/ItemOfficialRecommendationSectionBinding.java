/*
 * Abstract binding for the item_official_recommendation_section layout, with no named views or
 * variables. The static inflate and bind methods go through DataBindingUtil, which returns the
 * concrete subclass for that layout.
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
 * Views and variables of the item_official_recommendation_section layout.
 */
public abstract class ItemOfficialRecommendationSectionBinding extends ViewDataBinding {

    protected ItemOfficialRecommendationSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the new view is not added
     * to it.
     */
    public static ItemOfficialRecommendationSectionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_official_recommendation_section, root, attachToRoot);
    }

    public static ItemOfficialRecommendationSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_official_recommendation_section, null, false);
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static ItemOfficialRecommendationSectionBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
