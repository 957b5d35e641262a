/*
 * Wraps the layout_bullet_fullscreen_video_tab layout as a binding with no named views and no
 * variables. Callers obtain it through the static inflate and bind methods, which delegate to
 * DataBindingUtil and produce the Impl subclass.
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
 * Views and variables of the layout_bullet_fullscreen_video_tab layout.
 */
public abstract class LayoutBulletFullscreenVideoTabBinding extends ViewDataBinding {

    protected LayoutBulletFullscreenVideoTabBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The parent supplies layout params. attachToRoot decides whether the root is added to it.
     */
    public static LayoutBulletFullscreenVideoTabBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_bullet_fullscreen_video_tab, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the root is detached.
     */
    public static LayoutBulletFullscreenVideoTabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_bullet_fullscreen_video_tab, null, false);
    }

    /**
     * Must be given the root view of this layout.
     */
    public static LayoutBulletFullscreenVideoTabBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
