/*
 * Provides entry points for view_no_works_home_page_layout. The layout exposes no views with ids
 * or variables, so the class adds nothing to ViewDataBinding beyond a constructor that forwards
 * its arguments. Instances come from the static inflate and bind helpers through DataBindingUtil.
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
 * Views and variables of the view_no_works_home_page_layout layout.
 */
public abstract class ViewNoWorksHomePageLayoutBinding extends ViewDataBinding {

    protected ViewNoWorksHomePageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViewNoWorksHomePageLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_no_works_home_page_layout, root, attachToRoot);
    }

    /**
     * Shorthand for the three-argument form with a null root and attachToRoot false.
     */
    public static ViewNoWorksHomePageLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_no_works_home_page_layout, null, false);
    }

    public static ViewNoWorksHomePageLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
