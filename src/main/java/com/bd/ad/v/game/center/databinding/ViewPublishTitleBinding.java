/*
 * Exposes an ImageView and two TextViews of view_publish_title as final fields set once by the
 * protected constructor. Instances come from the static inflate and bind helpers, which delegate
 * to DataBindingUtil to find and build the concrete subclass for the layout. Callers then read the
 * fields directly.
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
 * Views and variables of the view_publish_title layout.
 */
public abstract class ViewPublishTitleBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvSend;

    protected ViewPublishTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBack
            , android.widget.TextView tvTitle
            , android.widget.TextView tvSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvSend = tvSend;
    }

    /**
     * Attaches the inflated view to root only when attachToRoot is true; root may be null
     * otherwise.
     */
    public static ViewPublishTitleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_publish_title, root, attachToRoot);
    }

    public static ViewPublishTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_publish_title, null, false);
    }

    public static ViewPublishTitleBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
