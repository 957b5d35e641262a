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
 * Views and variables of the layout_image_publish layout.
 */
public abstract class LayoutImagePublishBinding extends ViewDataBinding {

    protected LayoutImagePublishBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutImagePublishBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_image_publish, root, attachToRoot);
    }

    public static LayoutImagePublishBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_image_publish, null, false);
    }

    public static LayoutImagePublishBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
