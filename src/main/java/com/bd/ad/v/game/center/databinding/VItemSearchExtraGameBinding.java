/*
 * Binding for the v_item_search_extra_game layout. It exposes the extraGameLayout container and
 * one bindable variable, a SearchExtraGame held in mExtraGame. The subclass implements
 * setExtraGame to store the value and schedule a rebind that writes it into the views, while
 * getExtraGame returns what was last set. Instances come from the inflate methods or from bind on
 * an existing view.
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
 * Views and variables of the v_item_search_extra_game layout.
 */
public abstract class VItemSearchExtraGameBinding extends ViewDataBinding {
    public final android.widget.FrameLayout extraGameLayout;
    /**
     * Protected so the subclass can store and read it during rebinding; it may be null.
     */
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchExtraGame mExtraGame;

    protected VItemSearchExtraGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout extraGameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraGameLayout = extraGameLayout;
    }

    /**
     * A null game is accepted, and the next rebind then passes null values to every bound view.
     */
    public abstract void setExtraGame(@Nullable com.bd.ad.v.game.center.search.model.SearchExtraGame extraGame);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchExtraGame getExtraGame() {
        return mExtraGame;
    }

    public static VItemSearchExtraGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_search_extra_game, root, attachToRoot);
    }

    public static VItemSearchExtraGameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_search_extra_game, null, false);
    }

    public static VItemSearchExtraGameBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
