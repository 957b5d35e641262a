/*
 * Gives typed access to the five id'd views of the item_search_history layout and builds instances
 * through DataBindingUtil, either by inflating that layout or by binding a view that is already
 * inflated. A subclass passes the views in through the protected constructor, so each public field
 * is set once and never reassigned. There are no bindable variables, so callers work on the views
 * directly.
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
 * Views and variables of the item_search_history layout.
 */
public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView hotTagList;
    public final android.view.View ignoreTextChange;
    public final android.view.View visibility;
    public final android.widget.TextView tvKeyword;
    public final android.widget.ImageView ivDelete;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass in this package passes 0
     * because it observes no fields.
     */
    protected ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView hotTagList
            , android.view.View ignoreTextChange
            , android.view.View visibility
            , android.widget.TextView tvKeyword
            , android.widget.ImageView ivDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotTagList = hotTagList;
        this.ignoreTextChange = ignoreTextChange;
        this.visibility = visibility;
        this.tvKeyword = tvKeyword;
        this.ivDelete = ivDelete;
    }

    public static ItemSearchHistoryBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_history, root, attachToRoot);
    }

    /**
     * The parent is null and attachToRoot is false, so the root comes back detached and gets no
     * layout params from a parent. The caller adds it to a container.
     */
    public static ItemSearchHistoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_history, null, false);
    }

    /**
     * Wraps a view that was already inflated from this layout, so its views are not inflated a
     * second time.
     */
    public static ItemSearchHistoryBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
