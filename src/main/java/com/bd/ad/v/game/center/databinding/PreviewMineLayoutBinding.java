/*
 * Declares the binding type for the mine preview layout, which has no id-tagged views or
 * variables. The static factories inflate that layout or wrap an existing view through
 * DataBindingUtil.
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
 * Views and variables of the preview_mine_layout layout.
 */
public abstract class PreviewMineLayoutBinding extends ViewDataBinding {

    /**
     * Forwards only base-class arguments, since no child views are exposed.
     */
    protected PreviewMineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    public static PreviewMineLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.preview_mine_layout, root, attachToRoot);
    }

    /**
     * Inflates with no parent and returns the detached tree.
     */
    public static PreviewMineLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.preview_mine_layout, null, false);
    }

    /**
     * The view should be the root of an inflated preview_mine_layout.
     */
    public static PreviewMineLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
