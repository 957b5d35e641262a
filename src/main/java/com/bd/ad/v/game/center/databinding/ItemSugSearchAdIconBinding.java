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
 * Views and variables of the item_sug_search_ad_icon layout.
 */
public abstract class ItemSugSearchAdIconBinding extends ViewDataBinding {

    protected ItemSugSearchAdIconBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemSugSearchAdIconBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_sug_search_ad_icon, root, attachToRoot);
    }

    public static ItemSugSearchAdIconBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_sug_search_ad_icon, null, false);
    }

    public static ItemSugSearchAdIconBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
