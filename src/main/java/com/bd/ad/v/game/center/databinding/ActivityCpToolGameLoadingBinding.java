/*
 * Typed access to the activity_cp_tool_game_loading layout, exposing its one id-bearing view, a
 * ProgressBar, which the subclass constructor sets once. The static methods inflate the layout or
 * bind an existing view, and return whatever subclass DataBindingUtil pairs with it.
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
 * Views and variables of the activity_cp_tool_game_loading layout.
 */
public abstract class ActivityCpToolGameLoadingBinding extends ViewDataBinding {
    public final android.widget.ProgressBar progressBar;

    protected ActivityCpToolGameLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    public static ActivityCpToolGameLoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_cp_tool_game_loading, root, attachToRoot);
    }

    public static ActivityCpToolGameLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_cp_tool_game_loading, null, false);
    }

    /**
     * Returns the binding already stored on the view if there is one, otherwise creates it. The
     * view must be the root of this layout.
     */
    public static ActivityCpToolGameLoadingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
