/*
 * Typed entry point for the v_popup_operate layout, without view fields or variables. Every
 * factory call goes through DataBindingUtil, which returns the concrete binding for this layout.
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
 * Views and variables of the v_popup_operate layout.
 */
public abstract class VPopupOperateBinding extends ViewDataBinding {

    protected VPopupOperateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VPopupOperateBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_popup_operate, root, attachToRoot);
    }

    public static VPopupOperateBinding inflate(LayoutInflater inflater) {
        // A null parent with false means the root is returned detached, and the caller decides
        // where to attach it.
        return DataBindingUtil.inflate(inflater, R.layout.v_popup_operate, null, false);
    }

    public static VPopupOperateBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
