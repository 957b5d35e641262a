/*
 * Gives typed entry points to the v_search_entrance layout. Having no fields, the class only
 * routes inflate and bind through DataBindingUtil and returns the binding that comes back.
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
 * Views and variables of the v_search_entrance layout.
 */
public abstract class VSearchEntranceBinding extends ViewDataBinding {

    /**
     * Holds no views itself; all three arguments go unchanged to ViewDataBinding.
     */
    protected VSearchEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root may be null; attachToRoot decides whether the inflated view is added to root or root
     * only lends its layout parameters.
     */
    public static VSearchEntranceBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_search_entrance, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with a null parent and attachToRoot false.
     */
    public static VSearchEntranceBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_search_entrance, null, false);
    }

    /**
     * The view must come from v_search_entrance for the returned binding to have this type.
     */
    public static VSearchEntranceBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
