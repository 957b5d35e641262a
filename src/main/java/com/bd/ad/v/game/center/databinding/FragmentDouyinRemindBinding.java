/*
 * Binds the fragment_douyin_remind layout, exposing two of its views through the fields a and c
 * and declaring no variables. The static inflate overloads and bind all delegate to
 * DataBindingUtil with this layout's resource. The subclass supplies the two views in constructor
 * order.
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
 * Views and variables of the fragment_douyin_remind layout.
 */
public abstract class FragmentDouyinRemindBinding extends ViewDataBinding {
    public final android.view.View a;
    public final android.view.View c;

    /**
     * The views are stored in the order given. Both are typed View, so passing them in swapped
     * order would still compile.
     */
    protected FragmentDouyinRemindBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View a
            , android.view.View c
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.c = c;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
     * layout parameters.
     */
    public static FragmentDouyinRemindBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_douyin_remind, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root receives no parent layout parameters and stays
     * detached.
     */
    public static FragmentDouyinRemindBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_douyin_remind, null, false);
    }

    /**
     * Works only on a view inflated from fragment_douyin_remind.
     */
    public static FragmentDouyinRemindBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
