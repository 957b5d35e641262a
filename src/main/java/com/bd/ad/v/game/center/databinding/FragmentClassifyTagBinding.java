/*
 * Typed entry points for the fragment_classify_tag layout: the inflate overloads pass its resource
 * id to DataBindingUtil.inflate, and bind wraps a view already inflated from it. The constructor
 * just forwards to ViewDataBinding. Since the class is abstract, every instance handed back is a
 * subclass.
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
 * Views and variables of the fragment_classify_tag layout.
 */
public abstract class FragmentClassifyTagBinding extends ViewDataBinding {

    protected FragmentClassifyTagBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentClassifyTagBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_classify_tag, root, attachToRoot);
    }

    public static FragmentClassifyTagBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the returned root view must be added to a hierarchy by
        // the caller.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_classify_tag, null, false);
    }

    public static FragmentClassifyTagBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
