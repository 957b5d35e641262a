/*
 * Holds the four views of the activity_ad_loading layout as final fields and offers static
 * factories that inflate the layout or bind a view already inflated from it; it declares no
 * variables.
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
 * Views and variables of the activity_ad_loading layout.
 */
public abstract class ActivityAdLoadingBinding extends ViewDataBinding {
    public final android.widget.TextView gameNameView;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final android.view.View backgroundView;
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvProgress;


    protected ActivityAdLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView gameNameView
            , android.view.View backgroundView
            , android.widget.ImageView ivIcon
            , android.widget.TextView tvProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameNameView = gameNameView;
        this.backgroundView = backgroundView;
        this.ivIcon = ivIcon;
        this.tvProgress = tvProgress;
    }

    /**
     * With attachToRoot true, the inflated view is added to root at once.
     */
    public static ActivityAdLoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ad_loading, root, attachToRoot);
    }

    /**
     * Passes a null parent, so the root view gets no layout parameters from a container.
     */
    public static ActivityAdLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ad_loading, null, false);
    }

    public static ActivityAdLoadingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
