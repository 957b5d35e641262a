/*
 * Declares the binding type for the network-state loading layout, which has no id-tagged views and
 * no variables. Its static methods create instances by inflating the layout or wrapping an
 * inflated view through DataBindingUtil.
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
 * Views and variables of the network_state_loading_layout layout.
 */
public abstract class NetworkStateLoadingLayoutBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the layout exposes none beyond its root.
     */
    protected NetworkStateLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The inflated tree joins root only when attachToRoot is true.
     */
    public static NetworkStateLoadingLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.network_state_loading_layout, root, attachToRoot);
    }

    /**
     * Uses no parent, so the returned view is not attached anywhere.
     */
    public static NetworkStateLoadingLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.network_state_loading_layout, null, false);
    }

    /**
     * Expects the root of an already inflated network_state_loading_layout.
     */
    public static NetworkStateLoadingLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
