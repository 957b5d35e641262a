/*
 * Gives typed entry points to the v_share_mine_image layout; with no fields, each helper only
 * delegates to DataBindingUtil for that layout.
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
 * Views and variables of the v_share_mine_image layout.
 */
public abstract class VShareMineImageBinding extends ViewDataBinding {

    /**
     * No views are stored here; the arguments go unchanged to ViewDataBinding.
     */
    protected VShareMineImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The inflated view is added to root only when attachToRoot is true; otherwise root just lends
     * its layout parameters.
     */
    public static VShareMineImageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_share_mine_image, root, attachToRoot);
    }

    /**
     * Shorthand for a null parent without attaching.
     */
    public static VShareMineImageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_share_mine_image, null, false);
    }

    /**
     * The view must have been inflated from v_share_mine_image.
     */
    public static VShareMineImageBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
