/*
 * Abstract binding for the item_related_game_choose_local_file layout, with no exposed views or
 * variables. It only offers static inflate and bind methods that delegate to DataBindingUtil,
 * which returns the concrete class for the layout.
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
 * Views and variables of the item_related_game_choose_local_file layout.
 */
public abstract class ItemRelatedGameChooseLocalFileBinding extends ViewDataBinding {

    protected ItemRelatedGameChooseLocalFileBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is false, the view gets layout params from root but is not added to it.
     */
    public static ItemRelatedGameChooseLocalFileBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_related_game_choose_local_file, root, attachToRoot);
    }

    public static ItemRelatedGameChooseLocalFileBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_related_game_choose_local_file, null, false);
    }

    /**
     * Reuses an inflated view rather than creating a new one.
     */
    public static ItemRelatedGameChooseLocalFileBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
