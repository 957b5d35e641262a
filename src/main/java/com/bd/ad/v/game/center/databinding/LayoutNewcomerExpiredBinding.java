/*
 * Abstract data-binding type for the layout_newcomer_expired layout, with no view fields and no
 * variables. Callers get instances through the static inflate and bind methods, which delegate to
 * DataBindingUtil with this layout's resource id.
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
 * Views and variables of the layout_newcomer_expired layout.
 */
public abstract class LayoutNewcomerExpiredBinding extends ViewDataBinding {

    protected LayoutNewcomerExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates views and binding in one call. With attachToRoot false, root is used only for
     * layout parameters.
     */
    public static LayoutNewcomerExpiredBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_newcomer_expired, root, attachToRoot);
    }

    /**
     * A null parent leaves the result unattached, with its root layout parameters unresolved.
     */
    public static LayoutNewcomerExpiredBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_newcomer_expired, null, false);
    }

    /**
     * Returns the binding already on the view if one exists; otherwise DataBindingUtil creates it.
     */
    public static LayoutNewcomerExpiredBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
