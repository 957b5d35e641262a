/*
 * Abstract binding for the fragment_splash_interest_selector layout, with no view fields and no
 * variables. Instances come only from the static inflate or bind helpers. These call
 * DataBindingUtil, which picks the concrete class from the layout id.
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
 * Views and variables of the fragment_splash_interest_selector layout.
 */
public abstract class FragmentSplashInterestSelectorBinding extends ViewDataBinding {

    protected FragmentSplashInterestSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view.
     */
    public static FragmentSplashInterestSelectorBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_splash_interest_selector, root, attachToRoot);
    }

    /**
     * Uses no parent, so nothing is attached and the caller places the view.
     */
    public static FragmentSplashInterestSelectorBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_splash_interest_selector, null, false);
    }

    public static FragmentSplashInterestSelectorBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
