/*
 * Gives typed access to the v_classify_type_name_item layout, which has no view fields or
 * variables of its own. The inflate overloads and bind each hand the work to DataBindingUtil,
 * which resolves the layout id to its concrete binding subclass.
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
 * Views and variables of the v_classify_type_name_item layout.
 */
public abstract class VClassifyTypeNameItemBinding extends ViewDataBinding {

    protected VClassifyTypeNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VClassifyTypeNameItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root at once. Otherwise root is
        // used only to build the root view's LayoutParams.
        return DataBindingUtil.inflate(inflater, R.layout.v_classify_type_name_item, root, attachToRoot);
    }

    public static VClassifyTypeNameItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_classify_type_name_item, null, false);
    }

    public static VClassifyTypeNameItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
