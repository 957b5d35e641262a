/*
 * Abstract binding for the item_related_game layout, exposing one TextView for the game name and
 * no variables. The static methods inflate or bind through DataBindingUtil, which creates the
 * concrete class.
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
 * Views and variables of the item_related_game layout.
 */
public abstract class ItemRelatedGameBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass finds at bindings slot 1.
     */
    public final android.widget.TextView tvGameName;

    protected ItemRelatedGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvGameName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGameName = tvGameName;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root.
     */
    public static ItemRelatedGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_related_game, root, attachToRoot);
    }

    public static ItemRelatedGameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_related_game, null, false);
    }

    public static ItemRelatedGameBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
