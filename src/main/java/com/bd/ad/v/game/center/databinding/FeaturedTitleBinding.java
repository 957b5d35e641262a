/*
 * Typed entry points for the featured_title layout: the inflate overloads pass its resource id to
 * DataBindingUtil.inflate, and bind wraps a view already inflated from it. The constructor only
 * forwards to ViewDataBinding. The class is abstract, so every returned instance is a subclass.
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
 * Views and variables of the featured_title layout.
 */
public abstract class FeaturedTitleBinding extends ViewDataBinding {

    protected FeaturedTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false and a non-null root, root still supplies layout params to the
     * inflated view without becoming its parent.
     */
    public static FeaturedTitleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.featured_title, root, attachToRoot);
    }

    public static FeaturedTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.featured_title, null, false);
    }

    public static FeaturedTitleBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
