/*
 * Gives the activity_video_play_setting layout a typed binding with no view fields or variables.
 * It serves to inflate the layout or attach to it through DataBindingUtil and hand back the
 * generated subclass.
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
 * Views and variables of the activity_video_play_setting layout.
 */
public abstract class ActivityVideoPlaySettingBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, matching the null id table in the implementation.
     */
    protected ActivityVideoPlaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityVideoPlaySettingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_video_play_setting, root, attachToRoot);
    }

    public static ActivityVideoPlaySettingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_video_play_setting, null, false);
    }

    /**
     * Returns the binding for a view that is the root of this layout, reusing one already stored
     * on that view.
     */
    public static ActivityVideoPlaySettingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
