/*
 * Abstract binding with no exposed views and no variables. It only passes its arguments to
 * ViewDataBinding and provides factories that inflate R.layout.v_layout_empty_biz_page or bind an
 * existing view through DataBindingUtil.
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
 * Views and variables of the v_layout_empty_biz_page layout.
 */
public abstract class VLayoutEmptyBizPageBinding extends ViewDataBinding {

    protected VLayoutEmptyBizPageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VLayoutEmptyBizPageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.v_layout_empty_biz_page, root, attachToRoot);
    }

    public static VLayoutEmptyBizPageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_layout_empty_biz_page, null, false);
    }

    public static VLayoutEmptyBizPageBinding bind(View view) {
        // Returns the binding for a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
