/*
 * Declares the binding type for the clean-space auto-select tips popup layout, which exposes no
 * views or variables of its own. The static factories inflate that layout or bind an existing view
 * through DataBindingUtil.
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
 * Views and variables of the popup_clean_space_auto_selete_tips layout.
 */
public abstract class PopupCleanSpaceAutoSeleteTipsBinding extends ViewDataBinding {

    /**
     * Passes only the component, root and a field count to the base class, since no child views
     * are exposed.
     */
    protected PopupCleanSpaceAutoSeleteTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the tree stays
     * detached.
     */
    public static PopupCleanSpaceAutoSeleteTipsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_clean_space_auto_selete_tips, root, attachToRoot);
    }

    /**
     * No parent is used, so the caller must attach the returned root itself.
     */
    public static PopupCleanSpaceAutoSeleteTipsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_clean_space_auto_selete_tips, null, false);
    }

    /**
     * Wraps a view already inflated from popup_clean_space_auto_selete_tips.
     */
    public static PopupCleanSpaceAutoSeleteTipsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
