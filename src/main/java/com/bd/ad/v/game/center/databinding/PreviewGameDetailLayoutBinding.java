/*
 * Declares the binding type for the game detail preview layout, which has no id-tagged views or
 * variables. The static methods inflate the layout or bind an existing view through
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
 * Views and variables of the preview_game_detail_layout layout.
 */
public abstract class PreviewGameDetailLayoutBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, since the layout exposes only its root.
     */
    protected PreviewGameDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot decides whether the inflated tree joins root.
     */
    public static PreviewGameDetailLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.preview_game_detail_layout, root, attachToRoot);
    }

    /**
     * Inflates detached, with no parent supplied.
     */
    public static PreviewGameDetailLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.preview_game_detail_layout, null, false);
    }

    /**
     * Expects the root of an already inflated preview_game_detail_layout.
     */
    public static PreviewGameDetailLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
