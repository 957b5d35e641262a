/*
 * Gives typed access to the item_game_detail_screenshot_horizontal layout: the static factories
 * inflate or attach it through DataBindingUtil, which hands back the concrete binding for that
 * layout, and this base type declares no named views or variables, so callers work with the root
 * view alone.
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
 * Views and variables of the item_game_detail_screenshot_horizontal layout.
 */
public abstract class ItemGameDetailScreenshotHorizontalBinding extends ViewDataBinding {

    protected ItemGameDetailScreenshotHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned view.
     */
    public static ItemGameDetailScreenshotHorizontalBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_detail_screenshot_horizontal, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so no container layout parameters reach the root.
     */
    public static ItemGameDetailScreenshotHorizontalBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_detail_screenshot_horizontal, null, false);
    }

    public static ItemGameDetailScreenshotHorizontalBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
