/*
 * Abstract binding type for item_related_upload_game_local that exposes no view fields or
 * variables, only static factories that inflate the layout or bind an existing view through
 * DataBindingUtil.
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
 * Views and variables of the item_related_upload_game_local layout.
 */
public abstract class ItemRelatedUploadGameLocalBinding extends ViewDataBinding {

    protected ItemRelatedUploadGameLocalBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates by layout id; the returned object is the binding DataBindingUtil builds for that
     * layout.
     */
    public static ItemRelatedUploadGameLocalBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_related_upload_game_local, root, attachToRoot);
    }

    /**
     * Uses no parent and does not attach, so the caller places the view.
     */
    public static ItemRelatedUploadGameLocalBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_related_upload_game_local, null, false);
    }

    public static ItemRelatedUploadGameLocalBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
