/*
 * Binds the fragment_home_launcher_first layout, exposing no views and no variables on this type.
 * Both inflate overloads and bind go through DataBindingUtil with this layout's resource, and
 * DataBindingUtil returns the concrete subclass.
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
 * Views and variables of the fragment_home_launcher_first layout.
 */
public abstract class FragmentHomeLauncherFirstBinding extends ViewDataBinding {

    protected FragmentHomeLauncherFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is false, root only provides layout parameters and the inflated view is
     * not added to it.
     */
    public static FragmentHomeLauncherFirstBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_launcher_first, root, attachToRoot);
    }

    /**
     * Null parent and false, so the root gets no parent layout parameters and remains detached.
     */
    public static FragmentHomeLauncherFirstBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_launcher_first, null, false);
    }

    /**
     * Expects a view inflated from fragment_home_launcher_first.
     */
    public static FragmentHomeLauncherFirstBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
