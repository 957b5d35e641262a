/*
 * Gives typed entry points to the v_related_game_item_search_result layout. The class declares no
 * view fields or variables, so each helper only asks DataBindingUtil to inflate or bind that
 * layout and returns the resulting binding.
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
 * Views and variables of the v_related_game_item_search_result layout.
 */
public abstract class VRelatedGameItemSearchResultBinding extends ViewDataBinding {

    /**
     * Passes the binding component, the root view and the count of observed local fields straight
     * to ViewDataBinding; there are no views of its own to store.
     */
    protected VRelatedGameItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true the inflated view
     * is also added to root.
     */
    public static VRelatedGameItemSearchResultBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_related_game_item_search_result, root, attachToRoot);
    }

    /**
     * No parent is given, so the root view gets no layout parameters until a caller adds it to a
     * container.
     */
    public static VRelatedGameItemSearchResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_related_game_item_search_result, null, false);
    }

    /**
     * Expects a view that was inflated from this same layout.
     */
    public static VRelatedGameItemSearchResultBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
