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
 * Views and variables of the activity_wxreservesetting layout.
 */
public abstract class ActivityWxreservesettingBinding extends ViewDataBinding {

    protected ActivityWxreservesettingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityWxreservesettingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_wxreservesetting, root, attachToRoot);
    }

    public static ActivityWxreservesettingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_wxreservesetting, null, false);
    }

    public static ActivityWxreservesettingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
