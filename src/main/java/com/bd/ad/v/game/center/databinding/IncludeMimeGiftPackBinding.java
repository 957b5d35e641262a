/*
 * Gives typed access to the include_mime_gift_pack layout, which exposes no named views and
 * declares no variables, so callers only inflate or bind it and the concrete subclass handles
 * rebinding.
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
 * Views and variables of the include_mime_gift_pack layout.
 */
public abstract class IncludeMimeGiftPackBinding extends ViewDataBinding {

    protected IncludeMimeGiftPackBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the layout; with attachToRoot false, root is used only for layout parameters and
     * the view is not added to it.
     */
    public static IncludeMimeGiftPackBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_mime_gift_pack, root, attachToRoot);
    }

    /**
     * Uses no parent, so the caller must add the returned root view itself.
     */
    public static IncludeMimeGiftPackBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_mime_gift_pack, null, false);
    }

    public static IncludeMimeGiftPackBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
