/*
 * Declares the binding type for a layout with neither named views nor variables, so it holds only
 * static factories that pass this layout's id to DataBindingUtil.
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
 * Views and variables of the v_home_horizontal_video_tab_item_layout layout.
 */
public abstract class VHomeHorizontalVideoTabItemLayoutBinding extends ViewDataBinding {

    protected VHomeHorizontalVideoTabItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VHomeHorizontalVideoTabItemLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_home_horizontal_video_tab_item_layout, root, attachToRoot);
    }

    /**
     * Inflates with no parent, leaving the caller to attach getRoot().
     */
    public static VHomeHorizontalVideoTabItemLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_home_horizontal_video_tab_item_layout, null, false);
    }

    /**
     * Binds an existing view inflated from this layout instead of inflating a new one.
     */
    public static VHomeHorizontalVideoTabItemLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
