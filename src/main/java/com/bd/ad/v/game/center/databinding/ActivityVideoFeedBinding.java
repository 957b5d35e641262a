/*
 * Exposes the activity_video_feed layout as a typed binding whose single view field is the back
 * image. Static factories inflate the layout or bind an existing view through DataBindingUtil,
 * which yields the generated subclass.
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
 * Views and variables of the activity_video_feed layout.
 */
public abstract class ActivityVideoFeedBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor; it is null if the inflated layout has no iv_back view.
     */
    public final android.widget.ImageView ivBack;

    protected ActivityVideoFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
    }

    public static ActivityVideoFeedBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_video_feed, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the result is not attached anywhere.
     */
    public static ActivityVideoFeedBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_video_feed, null, false);
    }

    public static ActivityVideoFeedBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
