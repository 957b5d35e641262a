/*
 * Gives typed entry points for the activity_easy_capture layout, which exposes no views through
 * fields. The two inflate overloads and bind hand the layout id or the view to DataBindingUtil,
 * and the constructor only forwards to ViewDataBinding for a subclass.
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
 * Views and variables of the activity_easy_capture layout.
 */
public abstract class ActivityEasyCaptureBinding extends ViewDataBinding {

    protected ActivityEasyCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityEasyCaptureBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_easy_capture, root, attachToRoot);
    }

    /**
     * Passes no parent, so the root is inflated detached and without parent layout params.
     */
    public static ActivityEasyCaptureBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_easy_capture, null, false);
    }

    public static ActivityEasyCaptureBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
