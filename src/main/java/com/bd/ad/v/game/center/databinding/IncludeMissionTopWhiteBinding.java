/*
 * Gives typed access to the include_mission_top_white layout, which declares no named views or
 * variables, so callers only inflate or bind it and the concrete subclass handles rebinding.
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
 * Views and variables of the include_mission_top_white layout.
 */
public abstract class IncludeMissionTopWhiteBinding extends ViewDataBinding {

    protected IncludeMissionTopWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, the parent is used only for layout parameters and the view is not
     * added to it.
     */
    public static IncludeMissionTopWhiteBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_mission_top_white, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the caller adds the returned root view itself.
     */
    public static IncludeMissionTopWhiteBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_mission_top_white, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout.
     */
    public static IncludeMissionTopWhiteBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
