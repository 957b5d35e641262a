/*
 * Binds the fragment_home_launcher_other layout, with no view fields and no variables on this
 * type. Instances come only through the two inflate overloads or bind, each handing this layout's
 * resource or view to DataBindingUtil, which returns the concrete subclass.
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
 * Views and variables of the fragment_home_launcher_other layout.
 */
public abstract class FragmentHomeLauncherOtherBinding extends ViewDataBinding {

    protected FragmentHomeLauncherOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * If attachToRoot is true the inflated view is added to root. Otherwise root only supplies
     * layout parameters.
     */
    public static FragmentHomeLauncherOtherBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_launcher_other, root, attachToRoot);
    }

    /**
     * Uses a null parent and false, so the view is neither attached nor given parent layout
     * parameters.
     */
    public static FragmentHomeLauncherOtherBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_launcher_other, null, false);
    }

    /**
     * Works only with a view inflated from fragment_home_launcher_other.
     */
    public static FragmentHomeLauncherOtherBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
