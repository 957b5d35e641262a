/*
 * Declares the typed handle for the dialog_app_activity layout, exposing its two ImageViews as
 * final fields that a subclass fills in from the mapped view array. The static methods inflate the
 * layout, or attach to an already inflated view, through DataBindingUtil.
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
 * Views and variables of the dialog_app_activity layout.
 */
public abstract class DialogAppActivityBinding extends ViewDataBinding {
    public final android.widget.ImageView ivActivity;
    public final android.widget.ImageView ivClose;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected DialogAppActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivActivity
            , android.widget.ImageView ivClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivActivity = ivActivity;
        this.ivClose = ivClose;
    }

    public static DialogAppActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_app_activity, root, attachToRoot);
    }

    public static DialogAppActivityBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // window or parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_app_activity, null, false);
    }

    public static DialogAppActivityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
