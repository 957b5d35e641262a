/*
 * Wraps the laoding_publish layout as a binding with no named views and no variables. It is
 * reached through the static inflate and bind methods, which call DataBindingUtil and return the
 * Impl subclass.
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
 * Views and variables of the laoding_publish layout.
 */
public abstract class LaodingPublishBinding extends ViewDataBinding {

    protected LaodingPublishBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The parent supplies layout params. attachToRoot decides whether the root is added to that
     * parent.
     */
    public static LaodingPublishBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.laoding_publish, root, attachToRoot);
    }

    /**
     * Without a parent, the root is returned on its own.
     */
    public static LaodingPublishBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.laoding_publish, null, false);
    }

    /**
     * The view passed in must be the root of this layout.
     */
    public static LaodingPublishBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
