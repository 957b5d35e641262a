/*
 * Binds the activity_game_tag_detail layout without exposing any child view or variable, so
 * callers reach the layout only through getRoot. The static factories inflate or bind through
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
 * Views and variables of the activity_game_tag_detail layout.
 */
public abstract class ActivityGameTagDetailBinding extends ViewDataBinding {

    /**
     * No views are passed, so the implementation calls this with only the component, the root and
     * a local field count of 0.
     */
    protected ActivityGameTagDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityGameTagDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_game_tag_detail, root, attachToRoot);
    }

    public static ActivityGameTagDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_game_tag_detail, null, false);
    }

    public static ActivityGameTagDetailBinding bind(View view) {
        // The view must be the top view of an inflated activity_game_tag_detail layout.
        return DataBindingUtil.bind(view);
    }
}
