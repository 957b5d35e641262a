/*
 * Provides a typed binding for the download title row, a layout with no named views or variables.
 * Its factories wrap DataBindingUtil calls that return this layout's concrete subclass.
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
 * Views and variables of the v_item_download_title layout.
 */
public abstract class VItemDownloadTitleBinding extends ViewDataBinding {

    protected VItemDownloadTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * If attachToRoot is true the view joins root; otherwise root, when non-null, only contributes
     * layout params.
     */
    public static VItemDownloadTitleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_download_title, root, attachToRoot);
    }

    /**
     * A null parent leaves the view detached, without layout params from a container.
     */
    public static VItemDownloadTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_download_title, null, false);
    }

    /**
     * Reuses the binding already on the view when there is one, and otherwise creates a new one.
     */
    public static VItemDownloadTitleBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
