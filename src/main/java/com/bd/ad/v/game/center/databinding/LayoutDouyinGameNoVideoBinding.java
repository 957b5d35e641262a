/*
 * Exposes four views of the layout_douyin_game_no_video layout as public final fields, two
 * ImageViews and two TextViews, filled once by the protected constructor. Static inflate and bind
 * entry points go through DataBindingUtil. No variables are declared, so callers set these views
 * directly.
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
 * Views and variables of the layout_douyin_game_no_video layout.
 */
public abstract class LayoutDouyinGameNoVideoBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so each field points at the same view for the
     * binding's whole life.
     */
    public final android.widget.ImageView ivBanner;
    public final android.widget.ImageView ivClose;
    public final android.widget.TextView tvDesc;
    public final android.widget.TextView tvFeedBack;

    protected LayoutDouyinGameNoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBanner
            , android.widget.ImageView ivClose
            , android.widget.TextView tvDesc
            , android.widget.TextView tvFeedBack
    ) {
        // The base class comes first, since the field assignments cannot precede super.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
        this.ivClose = ivClose;
        this.tvDesc = tvDesc;
        this.tvFeedBack = tvFeedBack;
    }

    public static LayoutDouyinGameNoVideoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view stays
        // detached.
        return DataBindingUtil.inflate(inflater, R.layout.layout_douyin_game_no_video, root, attachToRoot);
    }

    public static LayoutDouyinGameNoVideoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_douyin_game_no_video, null, false);
    }

    public static LayoutDouyinGameNoVideoBinding bind(View view) {
        // Returns the existing binding for view, or builds one if it has none.
        return DataBindingUtil.bind(view);
    }
}
