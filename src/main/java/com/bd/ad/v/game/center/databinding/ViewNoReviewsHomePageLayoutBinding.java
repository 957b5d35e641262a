/*
 * Gives typed entry points for view_no_reviews_home_page_layout, which declares no views with ids
 * and no variables, so the class holds no fields. Both inflate overloads and bind hand off to
 * DataBindingUtil. It resolves the concrete subclass from the layout id or from the binding stored
 * on the view.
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
 * Views and variables of the view_no_reviews_home_page_layout layout.
 */
public abstract class ViewNoReviewsHomePageLayoutBinding extends ViewDataBinding {

    protected ViewNoReviewsHomePageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViewNoReviewsHomePageLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_no_reviews_home_page_layout, root, attachToRoot);
    }

    public static ViewNoReviewsHomePageLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_no_reviews_home_page_layout, null, false);
    }

    /**
     * The view must come from this layout; DataBindingUtil returns the binding for it as this
     * type.
     */
    public static ViewNoReviewsHomePageLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
