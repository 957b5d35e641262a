/*
 * Abstract binding for the activity_clear_space layout, which exposes no views or variables. It
 * only carries the static inflate and bind methods, which reach the concrete subclass through
 * DataBindingUtil.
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
 * Views and variables of the activity_clear_space layout.
 */
public abstract class ActivityClearSpaceBinding extends ViewDataBinding {

    /**
     * Takes no view parameters; the subclass passes only the binding component, the root and a
     * local field count of 0.
     */
    protected ActivityClearSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityClearSpaceBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_clear_space, root, attachToRoot);
    }

    public static ActivityClearSpaceBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_clear_space, null, false);
    }

    /**
     * Returns the binding for a view already inflated from activity_clear_space.
     */
    public static ActivityClearSpaceBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
