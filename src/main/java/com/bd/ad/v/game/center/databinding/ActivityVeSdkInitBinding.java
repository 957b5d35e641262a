/*
 * Declares the typed handle for the activity_ve_sdk_init layout, with static factories that
 * inflate the layout or bind an existing view through DataBindingUtil, which returns the generated
 * subclass. Callers then reach the progress bar, its container and its text directly through the
 * public fields instead of looking the views up by id.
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
 * Views and variables of the activity_ve_sdk_init layout.
 */
public abstract class ActivityVeSdkInitBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the views that mapBindings collected; a field stays null if
     * the inflated layout lacks that id.
     */
    public final android.widget.ProgressBar progressBar;
    public final android.widget.FrameLayout progressLayout;
    public final android.widget.TextView progressText;

    protected ActivityVeSdkInitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ProgressBar progressBar
            , android.widget.FrameLayout progressLayout
            , android.widget.TextView progressText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
    }

    public static ActivityVeSdkInitBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ve_sdk_init, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the root's layout parameters are not applied by any container
     * and the view is left unattached.
     */
    public static ActivityVeSdkInitBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ve_sdk_init, null, false);
    }

    public static ActivityVeSdkInitBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
