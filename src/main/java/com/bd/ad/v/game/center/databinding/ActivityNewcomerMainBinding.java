/*
 * Gives typed access to the activity_newcomer_main layout, which declares no id-bound views and no
 * variables, through static methods that inflate it or bind an existing view. DataBindingUtil
 * resolves the concrete binding for the layout resource, so these methods only fix the return
 * type.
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
 * Views and variables of the activity_newcomer_main layout.
 */
public abstract class ActivityNewcomerMainBinding extends ViewDataBinding {

    protected ActivityNewcomerMainBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityNewcomerMainBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_newcomer_main, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the view is returned detached and without parent layout
     * parameters.
     */
    public static ActivityNewcomerMainBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_newcomer_main, null, false);
    }

    public static ActivityNewcomerMainBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
