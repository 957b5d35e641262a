/*
 * Gives typed access to the v_classify_game_list_item layout, which exposes no view fields and no
 * variables. Callers get an instance only through the static inflate or bind helpers, which
 * delegate to DataBindingUtil and return the layout's concrete binding.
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
 * Views and variables of the v_classify_game_list_item layout.
 */
public abstract class VClassifyGameListItemBinding extends ViewDataBinding {

    protected VClassifyGameListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VClassifyGameListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_classify_game_list_item, root, attachToRoot);
    }

    public static VClassifyGameListItemBinding inflate(LayoutInflater inflater) {
        // Passing a null parent and false means the root's layout_ attributes are not turned into
        // LayoutParams, and the caller must add the view to a parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.v_classify_game_list_item, null, false);
    }

    public static VClassifyGameListItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
