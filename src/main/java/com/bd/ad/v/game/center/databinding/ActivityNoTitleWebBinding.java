/*
 * Exposes the left and right cutout views, the status bar view and the WebView of the
 * activity_no_title_web layout, plus static methods that inflate that layout or bind an existing
 * view of it. DataBindingUtil picks the concrete binding for the layout; the protected constructor
 * takes the four located views and keeps them in final fields for the lifetime of the binding.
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
 * Views and variables of the activity_no_title_web layout.
 */
public abstract class ActivityNoTitleWebBinding extends ViewDataBinding {
    public final android.view.View leftCutoutView;
    public final android.view.View rightCutoutView;
    public final android.view.View statusBarView;
    public final android.webkit.WebView webView;

    /**
     * Parameters follow the order in which the subclass passes them from its mapped array, so
     * reordering them here must be matched there.
     */
    protected ActivityNoTitleWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View leftCutoutView
            , android.view.View rightCutoutView
            , android.view.View statusBarView
            , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftCutoutView = leftCutoutView;
        this.rightCutoutView = rightCutoutView;
        this.statusBarView = statusBarView;
        this.webView = webView;
    }

    public static ActivityNoTitleWebBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_no_title_web, root, attachToRoot);
    }

    public static ActivityNoTitleWebBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_no_title_web, null, false);
    }

    public static ActivityNoTitleWebBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
