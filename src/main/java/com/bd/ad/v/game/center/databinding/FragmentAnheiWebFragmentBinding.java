/*
 * Typed entry points for the fragment_anhei_web_fragment layout: the inflate overloads pass its
 * resource id to DataBindingUtil.inflate, and bind wraps a view already inflated from it. The
 * constructor just forwards to ViewDataBinding. The class is abstract, so any instance handed back
 * is a subclass.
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
 * Views and variables of the fragment_anhei_web_fragment layout.
 */
public abstract class FragmentAnheiWebFragmentBinding extends ViewDataBinding {

    protected FragmentAnheiWebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentAnheiWebFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_anhei_web_fragment, root, attachToRoot);
    }

    public static FragmentAnheiWebFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_anhei_web_fragment, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout, typed through the generic
     * result of DataBindingUtil.bind.
     */
    public static FragmentAnheiWebFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
