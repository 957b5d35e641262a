/*
 * Declares the typed binding for activity_wxreservesetting. It exposes an included title bar as
 * its own binding, plus a closable tips area, buttons and a nickname text as public final view
 * fields. Static factories inflate the layout or attach to an existing root through
 * DataBindingUtil, which returns the generated subclass.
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
 * Views and variables of the activity_wxreservesetting layout.
 */
public abstract class ActivityWxreservesettingBinding extends ViewDataBinding {
    /**
     * A child binding rather than a view, so the title bar's own fields are reached through it and
     * its rebinds are driven by the parent.
     */
    public final LayoutTitleBinding titleBar;
    public final android.widget.ImageView ivCloseTips;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final android.view.View layoutTips;
    public final android.widget.TextView btnBindWx;
    public final android.widget.TextView btnUnbindWx;
    public final android.widget.TextView btnCopyName;
    public final android.widget.TextView tvWxNickname;


    /**
     * The subclass passes a _localFieldCount of 1, which gives one observer slot.
     */
    protected ActivityWxreservesettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LayoutTitleBinding titleBar
            , android.widget.ImageView ivCloseTips
            , android.view.View layoutTips
            , android.widget.TextView btnBindWx
            , android.widget.TextView btnUnbindWx
            , android.widget.TextView btnCopyName
            , android.widget.TextView tvWxNickname
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.ivCloseTips = ivCloseTips;
        this.layoutTips = layoutTips;
        this.btnBindWx = btnBindWx;
        this.btnUnbindWx = btnUnbindWx;
        this.btnCopyName = btnCopyName;
        this.tvWxNickname = tvWxNickname;
    }

    public static ActivityWxreservesettingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_wxreservesetting, root, attachToRoot);
    }

    public static ActivityWxreservesettingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_wxreservesetting, null, false);
    }

    public static ActivityWxreservesettingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
