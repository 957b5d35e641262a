/*
 * Declares the typed binding for the item_classify_tag_header layout, which exposes no child views
 * and no variables. Callers get an instance from the static helpers, which hand the layout id to
 * DataBindingUtil and return the generated subclass.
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
 * Views and variables of the item_classify_tag_header layout.
 */
public abstract class ItemClassifyTagHeaderBinding extends ViewDataBinding {

    protected ItemClassifyTagHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemClassifyTagHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_classify_tag_header, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * container itself.
     */
    public static ItemClassifyTagHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_classify_tag_header, null, false);
    }

    public static ItemClassifyTagHeaderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
