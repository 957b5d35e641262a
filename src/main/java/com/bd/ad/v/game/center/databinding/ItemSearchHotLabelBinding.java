/*
 * Gives typed access to the single tag text view of the item_search_hot_label layout. Instances
 * are built through DataBindingUtil, either by inflating the layout into an optional parent or by
 * binding a view that is already inflated. The class has no bindable variables.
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
 * Views and variables of the item_search_hot_label layout.
 */
public abstract class ItemSearchHotLabelBinding extends ViewDataBinding {
    public final android.widget.TextView tvTag;

    protected ItemSearchHotLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTag = tvTag;
    }

    public static ItemSearchHotLabelBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the inflated view; when attachToRoot is true, the view
        // is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_search_hot_label, root, attachToRoot);
    }

    public static ItemSearchHotLabelBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_hot_label, null, false);
    }

    public static ItemSearchHotLabelBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
