/*
 * Gives typed access to the latest-download item layout through inflate and bind factories. No
 * views in the layout carry ids for binding, so the class holds no fields, and its protected
 * constructor simply forwards to the base class.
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
 * Views and variables of the item_float_latest_download layout.
 */
public abstract class ItemFloatLatestDownloadBinding extends ViewDataBinding {

    protected ItemFloatLatestDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemFloatLatestDownloadBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the tree is added to root; otherwise root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_float_latest_download, root, attachToRoot);
    }

    public static ItemFloatLatestDownloadBinding inflate(LayoutInflater inflater) {
        // Inflates detached with no parent layout parameters, so the caller must add the root to a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.item_float_latest_download, null, false);
    }

    public static ItemFloatLatestDownloadBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
