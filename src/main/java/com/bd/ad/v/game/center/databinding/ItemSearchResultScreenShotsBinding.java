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
 * Views and variables of the item_search_result_screen_shots layout.
 */
public abstract class ItemSearchResultScreenShotsBinding extends ViewDataBinding {

    protected ItemSearchResultScreenShotsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemSearchResultScreenShotsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_result_screen_shots, root, attachToRoot);
    }

    public static ItemSearchResultScreenShotsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_result_screen_shots, null, false);
    }

    public static ItemSearchResultScreenShotsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
