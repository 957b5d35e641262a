/*
 * Gives typed access to layout_toolbar, exposing its back icon and title text view as public final
 * fields that a subclass constructor sets once. The static factories inflate the layout or bind an
 * existing root through DataBindingUtil.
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
 * Views and variables of the layout_toolbar layout.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvToolbarTitle;

    /**
     * _localFieldCount goes straight to the base class; the shown subclass passes 0.
     */
    protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBack
            , android.widget.TextView tvToolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    public static LayoutToolbarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_toolbar, root, attachToRoot);
    }

    public static LayoutToolbarBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent; the root stays detached until the caller adds it.
        return DataBindingUtil.inflate(inflater, R.layout.layout_toolbar, null, false);
    }

    public static LayoutToolbarBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
