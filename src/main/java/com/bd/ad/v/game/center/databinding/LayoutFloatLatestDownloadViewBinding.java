/*
 * Gives the layout_float_latest_download_view layout a binding type with no view fields or
 * variables. It is reached through static inflate and bind methods that return the binding
 * DataBindingUtil builds for that layout.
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
 * Views and variables of the layout_float_latest_download_view layout.
 */
public abstract class LayoutFloatLatestDownloadViewBinding extends ViewDataBinding {

    protected LayoutFloatLatestDownloadViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Hands the local field count to the base class; there is nothing else to store.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutFloatLatestDownloadViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or only measured against
        // its layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.layout_float_latest_download_view, root, attachToRoot);
    }

    public static LayoutFloatLatestDownloadViewBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the root view has no container layout parameters yet.
        return DataBindingUtil.inflate(inflater, R.layout.layout_float_latest_download_view, null, false);
    }

    public static LayoutFloatLatestDownloadViewBinding bind(View view) {
        // Looks up or creates the binding for a view of this layout.
        return DataBindingUtil.bind(view);
    }
}
