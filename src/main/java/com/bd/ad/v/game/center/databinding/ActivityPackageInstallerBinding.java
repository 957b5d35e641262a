/*
 * Exposes the game-name TextView and the jump LinearLayout of the activity_package_installer
 * layout, with static methods that inflate the layout or bind a view already built from it.
 * DataBindingUtil resolves the concrete binding for the layout, and the protected constructor
 * keeps the two located views in final fields.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views and variables of the activity_package_installer layout.
 */
public abstract class ActivityPackageInstallerBinding extends ViewDataBinding {

    public final TextView tvGameName;
    public final LinearLayout llJump;

    /**
     * The subclass passes the views in mapped-slot order, game name first and jump layout second.
     */
    protected ActivityPackageInstallerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGameName, LinearLayout llJump
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGameName = tvGameName;
        this.llJump = llJump;
    }

    public static ActivityPackageInstallerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_package_installer, root, attachToRoot);
    }

    public static ActivityPackageInstallerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_package_installer, null, false);
    }

    public static ActivityPackageInstallerBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
