/*
 * Base binding for the featured_banner layout that declares no views and no variables. It offers
 * inflate and bind methods that go through DataBindingUtil with this layout's id.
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
 * Views and variables of the featured_banner layout.
 */
public abstract class FeaturedBannerBinding extends ViewDataBinding {

    protected FeaturedBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FeaturedBannerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.featured_banner, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller must add the returned root view.
     */
    public static FeaturedBannerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.featured_banner, null, false);
    }

    public static FeaturedBannerBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
