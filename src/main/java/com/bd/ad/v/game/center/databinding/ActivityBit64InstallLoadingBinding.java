/*
 * Abstract binding for the activity_bit64_install_loading layout. It exposes the layout's progress
 * bar as a public final field. The static inflate and bind methods go through DataBindingUtil,
 * which returns the concrete subclass for this layout.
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
 * Views and variables of the activity_bit64_install_loading layout.
 */
public abstract class ActivityBit64InstallLoadingBinding extends ViewDataBinding {
    public final android.widget.ProgressBar progressBar;


    /**
     * Called by the concrete subclass with the progress bar it found in the inflated tree;
     * _localFieldCount is the number of observed fields the subclass reserves.
     */
    protected ActivityBit64InstallLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    public static ActivityBit64InstallLoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_bit64_install_loading, root, attachToRoot);
    }

    /**
     * A null parent means the root view gets no layout params from a container, and the result is
     * not attached to anything.
     */
    public static ActivityBit64InstallLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_bit64_install_loading, null, false);
    }

    /**
     * Takes a view already inflated from this layout and returns its binding through
     * DataBindingUtil.
     */
    public static ActivityBit64InstallLoadingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
