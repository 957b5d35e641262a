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
 * Views and variables of the v_item_home_timeline layout.
 */
public abstract class VItemHomeTimelineBinding extends ViewDataBinding {

    protected VItemHomeTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VItemHomeTimelineBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_home_timeline, root, attachToRoot);
    }

    public static VItemHomeTimelineBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_home_timeline, null, false);
    }

    public static VItemHomeTimelineBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
