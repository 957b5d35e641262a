/*
 * Binding type for the item_gamedetail2_ad_view layout that exposes no named views and no
 * variables, only the root kept by ViewDataBinding. Instances come from the static inflate and
 * bind helpers, which delegate to DataBindingUtil.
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
 * Views and variables of the item_gamedetail2_ad_view layout.
 */
public abstract class ItemGamedetail2AdViewBinding extends ViewDataBinding {

    /**
     * Only the common arguments; no view references are handed down.
     */
    protected ItemGamedetail2AdViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated root
     * is added to it.
     */
    public static ItemGamedetail2AdViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_gamedetail2_ad_view, root, attachToRoot);
    }

    public static ItemGamedetail2AdViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_gamedetail2_ad_view, null, false);
    }

    /**
     * Reuses a binding already attached to the view when present.
     */
    public static ItemGamedetail2AdViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
