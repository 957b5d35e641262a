/*
 * Serves the view_game_detail_score layout, which has no id-bearing child views and no variables,
 * so the type carries no fields. Its inflate overloads and bind defer to DataBindingUtil, which
 * maps the layout to its concrete binding class.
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
 * Views and variables of the view_game_detail_score layout.
 */
public abstract class ViewGameDetailScoreBinding extends ViewDataBinding {

    protected ViewGameDetailScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViewGameDetailScoreBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_game_detail_score, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent layout params apply.
     */
    public static ViewGameDetailScoreBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_game_detail_score, null, false);
    }

    public static ViewGameDetailScoreBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
