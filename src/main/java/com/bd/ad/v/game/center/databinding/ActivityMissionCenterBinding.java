/*
 * Gives typed entry to the activity_mission_center layout, which exposes no views by id and no
 * variables, through static methods that inflate the layout or bind an existing view of it.
 * DataBindingUtil chooses the concrete binding for the layout resource and this class only narrows
 * the result type.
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
 * Views and variables of the activity_mission_center layout.
 */
public abstract class ActivityMissionCenterBinding extends ViewDataBinding {

    protected ActivityMissionCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityMissionCenterBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_mission_center, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with no parent, so the view comes back detached and without
     * parent layout parameters.
     */
    public static ActivityMissionCenterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_mission_center, null, false);
    }

    public static ActivityMissionCenterBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
