/*
 * Exposes the reload button, error container and reload text of the network-state error layout as
 * public fields. Its static factories inflate or bind that layout through DataBindingUtil, which
 * returns the concrete binding registered for the layout id.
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
 * Views and variables of the network_state_error_layout layout.
 */
public abstract class NetworkStateErrorLayoutBinding extends ViewDataBinding {
    public final android.widget.TextView btnReload;
    public final android.widget.FrameLayout errorContainer;
    public final android.widget.TextView reloadTv;

    /**
     * The three views come from the subclass, which pulls them out of its mapped bindings array.
     */
    protected NetworkStateErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnReload
            , android.widget.FrameLayout errorContainer
            , android.widget.TextView reloadTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReload = btnReload;
        this.errorContainer = errorContainer;
        this.reloadTv = reloadTv;
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    public static NetworkStateErrorLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.network_state_error_layout, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the layout's root is returned detached.
     */
    public static NetworkStateErrorLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.network_state_error_layout, null, false);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static NetworkStateErrorLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
