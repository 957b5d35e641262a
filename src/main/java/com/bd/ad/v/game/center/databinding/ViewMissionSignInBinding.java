/*
 * Gives typed entry points for the view_mission_sign_in layout, which has no id-bearing views or
 * variables, so no fields are declared. inflate and bind delegate to DataBindingUtil, which finds
 * the concrete binding subclass for the layout and constructs it.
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
 * Views and variables of the view_mission_sign_in layout.
 */
public abstract class ViewMissionSignInBinding extends ViewDataBinding {

    protected ViewMissionSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Passing a null root skips attaching and parent layout params.
     */
    public static ViewMissionSignInBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_mission_sign_in, root, attachToRoot);
    }

    public static ViewMissionSignInBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_mission_sign_in, null, false);
    }

    public static ViewMissionSignInBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
