/*
 * Gives typed access to the hot image, rank text and word text of the item_search_hot_keyword
 * layout. Instances are created through DataBindingUtil, either by inflating that layout or by
 * binding an existing view. A subclass supplies the views, which are stored in final fields, and
 * the class has no bindable variables.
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
 * Views and variables of the item_search_hot_keyword layout.
 */
public abstract class ItemSearchHotKeywordBinding extends ViewDataBinding {
    public final android.widget.ImageView ivHot;
    public final android.widget.TextView tvRank;
    public final android.widget.TextView tvWord;

    protected ItemSearchHotKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivHot
            , android.widget.TextView tvRank
            , android.widget.TextView tvWord
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHot = ivHot;
        this.tvRank = tvRank;
        this.tvWord = tvWord;
    }

    public static ItemSearchHotKeywordBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_hot_keyword, root, attachToRoot);
    }

    public static ItemSearchHotKeywordBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the root is returned detached with no
        // parent layout params, and the caller must add it to a container.
        return DataBindingUtil.inflate(inflater, R.layout.item_search_hot_keyword, null, false);
    }

    public static ItemSearchHotKeywordBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
