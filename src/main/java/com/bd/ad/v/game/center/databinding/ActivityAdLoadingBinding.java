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
 * Views and variables of the activity_ad_loading layout.
 */
public abstract class ActivityAdLoadingBinding extends ViewDataBinding {

    protected ActivityAdLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityAdLoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ad_loading, root, attachToRoot);
    }

    public static ActivityAdLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ad_loading, null, false);
    }

    public static ActivityAdLoadingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
