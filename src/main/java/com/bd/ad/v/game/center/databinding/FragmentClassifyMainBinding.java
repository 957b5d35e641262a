/*
 * Typed entry points for the fragment_classify_main layout: both inflate overloads hand its
 * resource id to DataBindingUtil.inflate, and bind wraps a view already inflated from it. The
 * constructor only forwards to ViewDataBinding. Being abstract, the class is returned only as a
 * concrete subclass.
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
 * Views and variables of the fragment_classify_main layout.
 */
public abstract class FragmentClassifyMainBinding extends ViewDataBinding {

    protected FragmentClassifyMainBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the inflated view is attached to root and returned; root may be null.
     */
    public static FragmentClassifyMainBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_classify_main, root, attachToRoot);
    }

    public static FragmentClassifyMainBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_classify_main, null, false);
    }

    public static FragmentClassifyMainBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
