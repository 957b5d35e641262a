/*
 * Holds the single ivEmpty image view of the item_mine_game_empty layout, with no variable; the
 * static methods inflate the layout or bind an existing view via DataBindingUtil.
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
 * Views and variables of the item_mine_game_empty layout, in the order ItemMineGameEmptyBindingImpl passes them.
 */
public abstract class ItemMineGameEmptyBinding extends ViewDataBinding {
    public final android.widget.ImageView ivEmpty;

    protected ItemMineGameEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmpty = ivEmpty;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the view is not added to it.
     */
    public static ItemMineGameEmptyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mine_game_empty, root, attachToRoot);
    }

    public static ItemMineGameEmptyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mine_game_empty, null, false);
    }

    /**
     * Returns any binding already on the view or creates one; a view whose binding is of another
     * type fails with ClassCastException here.
     */
    public static ItemMineGameEmptyBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
