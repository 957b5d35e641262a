/*
 * Typed entry point for the v_popup_operate_ugc_detail layout, with no views or variables exposed.
 * The inflate overloads and bind hand the work to DataBindingUtil, which yields this layout's
 * concrete binding.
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
 * Views and variables of the v_popup_operate_ugc_detail layout.
 */
public abstract class VPopupOperateUgcDetailBinding extends ViewDataBinding {

    protected VPopupOperateUgcDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VPopupOperateUgcDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root; false uses root only for layout
        // parameters and returns the view detached.
        return DataBindingUtil.inflate(inflater, R.layout.v_popup_operate_ugc_detail, root, attachToRoot);
    }

    public static VPopupOperateUgcDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_popup_operate_ugc_detail, null, false);
    }

    public static VPopupOperateUgcDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
