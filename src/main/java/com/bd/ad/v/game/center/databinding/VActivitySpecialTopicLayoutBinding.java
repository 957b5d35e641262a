/*
 * Exposes the v_activity_special_topic_layout layout as a binding type with no view fields or
 * variables, plus factories that inflate it or bind its existing root.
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
 * Views and variables of the v_activity_special_topic_layout layout.
 */
public abstract class VActivitySpecialTopicLayoutBinding extends ViewDataBinding {

    /**
     * Forwards the local field count; the concrete subclass passes 0.
     */
    protected VActivitySpecialTopicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VActivitySpecialTopicLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params for the inflated tree.
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_special_topic_layout, root, attachToRoot);
    }

    public static VActivitySpecialTopicLayoutBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the tree is left unattached.
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_special_topic_layout, null, false);
    }

    public static VActivitySpecialTopicLayoutBinding bind(View view) {
        // The view must be the root of this layout; an existing binding on it is reused.
        return DataBindingUtil.bind(view);
    }
}
