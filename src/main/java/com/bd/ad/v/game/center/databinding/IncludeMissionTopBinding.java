/*
 * Gives typed access to the include_mission_top layout, which has no named views or variables, so
 * callers only inflate or bind it while the subclass handles rebinding.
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
 * Views and variables of the include_mission_top layout.
 */
public abstract class IncludeMissionTopBinding extends ViewDataBinding {

    protected IncludeMissionTopBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root supplies only layout parameters and the view is not added to
     * it.
     */
    public static IncludeMissionTopBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_mission_top, root, attachToRoot);
    }

    /**
     * No parent is given, so the caller must attach the returned root.
     */
    public static IncludeMissionTopBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_mission_top, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout.
     */
    public static IncludeMissionTopBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
