/*
 * Wraps the download center divider layout, which has no id'd views or variables. It offers only
 * the two inflate forms and bind, all of which hand off to DataBindingUtil and yield this layout's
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
 * Views and variables of the v_item_download_center_divider layout.
 */
public abstract class VItemDownloadCenterDividerBinding extends ViewDataBinding {

    protected VItemDownloadCenterDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot decides whether the inflated divider is added to root or root only supplies its
     * layout params.
     */
    public static VItemDownloadCenterDividerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_download_center_divider, root, attachToRoot);
    }

    /**
     * Passing a null parent leaves the divider detached, and its root layout params are not
     * resolved.
     */
    public static VItemDownloadCenterDividerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_download_center_divider, null, false);
    }

    /**
     * Reuses a binding already stored on the view, or creates a new one.
     */
    public static VItemDownloadCenterDividerBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
