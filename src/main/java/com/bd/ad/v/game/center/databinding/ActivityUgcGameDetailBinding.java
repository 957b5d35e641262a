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
 * Views and variables of the activity_ugc_game_detail layout.
 */
public abstract class ActivityUgcGameDetailBinding extends ViewDataBinding {

    protected ActivityUgcGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityUgcGameDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ugc_game_detail, root, attachToRoot);
    }

    public static ActivityUgcGameDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ugc_game_detail, null, false);
    }

    public static ActivityUgcGameDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
