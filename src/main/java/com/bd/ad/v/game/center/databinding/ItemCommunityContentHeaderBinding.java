/*
 * Declares the binding for item_community_content_header, exposing its content TextView as a
 * public field but no variables. The subclass constructor supplies that view from its mapped
 * bindings, and the static helpers inflate the layout or bind an existing view through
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
 * Views and variables of the item_community_content_header layout.
 */
public abstract class ItemCommunityContentHeaderBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor; no binding expression in the subclass writes to it.
     */
    public final android.widget.TextView tvContent;

    protected ItemCommunityContentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    public static ItemCommunityContentHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_community_content_header, root, attachToRoot);
    }

    /**
     * Inflates detached from any parent.
     */
    public static ItemCommunityContentHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_community_content_header, null, false);
    }

    public static ItemCommunityContentHeaderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
