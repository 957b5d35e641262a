/*
 * Gives the layout_douyin_game_info layout a binding type with no view fields or variables. It is
 * created through the static inflate overloads or attached to an existing view with bind, each
 * delegating to DataBindingUtil.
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
 * Views and variables of the layout_douyin_game_info layout.
 */
public abstract class LayoutDouyinGameInfoBinding extends ViewDataBinding {

    protected LayoutDouyinGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Passes the local field count to the base class and stores nothing else.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutDouyinGameInfoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root; otherwise root only supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.layout_douyin_game_info, root, attachToRoot);
    }

    public static LayoutDouyinGameInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_douyin_game_info, null, false);
    }

    public static LayoutDouyinGameInfoBinding bind(View view) {
        // Reuses a binding already tagged on view, or builds a new one.
        return DataBindingUtil.bind(view);
    }
}
