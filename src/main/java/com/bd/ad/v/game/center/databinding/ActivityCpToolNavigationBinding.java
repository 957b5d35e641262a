/*
 * Typed access to the activity_cp_tool_navigation layout, exposing two ImageViews, ivAvatar and
 * ivBack, and two TextViews, tvBindContent and tvBindTitle. The fields are final and are filled by
 * the subclass constructor from its mapped view array. No variables exist, so the content of these
 * views can change only through these references.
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
 * Views and variables of the activity_cp_tool_navigation layout.
 */
public abstract class ActivityCpToolNavigationBinding extends ViewDataBinding {
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvBindContent;
    public final android.widget.TextView tvBindTitle;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0.
     */
    protected ActivityCpToolNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivAvatar
            , android.widget.ImageView ivBack
            , android.widget.TextView tvBindContent
            , android.widget.TextView tvBindTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.tvBindContent = tvBindContent;
        this.tvBindTitle = tvBindTitle;
    }

    public static ActivityCpToolNavigationBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_cp_tool_navigation, root, attachToRoot);
    }

    /**
     * Shorthand for the three-argument inflate with no parent and no attaching, so the result is a
     * detached view tree.
     */
    public static ActivityCpToolNavigationBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_cp_tool_navigation, null, false);
    }

    public static ActivityCpToolNavigationBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
