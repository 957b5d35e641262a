/*
 * Typed entry point for the v_popup_download_operate layout, exposing no views or variables. Each
 * factory method delegates to DataBindingUtil, which builds or finds the concrete binding for this
 * layout.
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
 * Views and variables of the v_popup_download_operate layout.
 */
public abstract class VPopupDownloadOperateBinding extends ViewDataBinding {

    protected VPopupDownloadOperateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VPopupDownloadOperateBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null but attachToRoot is false, root only supplies layout parameters
        // and the returned view stays detached.
        return DataBindingUtil.inflate(inflater, R.layout.v_popup_download_operate, root, attachToRoot);
    }

    public static VPopupDownloadOperateBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_popup_download_operate, null, false);
    }

    public static VPopupDownloadOperateBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
