/*
 * Exposes the back icon, back label, game name and open label of the activity_install_success
 * layout, with no bindable variables. Instances come from the inflate or bind factories, and
 * callers fill and wire up these views directly.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views and variables of the activity_install_success layout.
 */
public abstract class ActivityInstallSuccessBinding extends ViewDataBinding {

    /**
     * Each view is assigned once in the constructor from the implementation's slots 1 to 4.
     */
    public final ImageView ivBack;
    public final TextView tvBack;
    public final TextView tvGameName;
    public final TextView tvOpen;

    /**
     * The implementation casts each argument from a fixed slot, so the parameter order must match
     * its slot order.
     */
    protected ActivityInstallSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvBack, TextView tvGameName, TextView tvOpen
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvBack = tvBack;
        this.tvGameName = tvGameName;
        this.tvOpen = tvOpen;
    }

    public static ActivityInstallSuccessBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; with false, root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_install_success, root, attachToRoot);
    }

    public static ActivityInstallSuccessBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_install_success, null, false);
    }

    public static ActivityInstallSuccessBinding bind(View view) {
        // The view must be the top of an inflated activity_install_success layout.
        return DataBindingUtil.bind(view);
    }
}
