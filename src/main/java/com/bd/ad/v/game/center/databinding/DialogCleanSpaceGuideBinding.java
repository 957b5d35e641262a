/*
 * Typed handle for the dialog_clean_space_guide layout, which declares no view fields or
 * variables. Inflating goes through DataBindingUtil with that layout id, and bind wraps a view
 * already inflated from it.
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
 * Views and variables of the dialog_clean_space_guide layout.
 */
public abstract class DialogCleanSpaceGuideBinding extends ViewDataBinding {

    /**
     * Passes the tracked observable-field count straight up; the subclass passes 0.
     */
    protected DialogCleanSpaceGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogCleanSpaceGuideBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_clean_space_guide, root, attachToRoot);
    }

    public static DialogCleanSpaceGuideBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form, with a null parent and no attaching.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_clean_space_guide, null, false);
    }

    public static DialogCleanSpaceGuideBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
