/*
 * Exposes the same three views as the item_star_select binding, the avatar image, star-rating view
 * and hint text, but for the item_star_select_game_open layout. inflate and bind go through
 * DataBindingUtil, and no variables are declared.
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
 * Views and variables of the item_star_select_game_open layout.
 */
public abstract class ItemStarSelectGameOpenBinding extends ViewDataBinding {
    public final android.widget.ImageView ivAvatar;
    public final com.bd.ad.v.game.center.view.starrating.StarRatingView starSelectView;
    public final android.widget.TextView tvHint;

    /**
     * Takes the views in the order ivAvatar, starSelectView, tvHint, which the subclass fills from
     * slots 1, 2 and 3.
     */
    protected ItemStarSelectGameOpenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivAvatar
            , com.bd.ad.v.game.center.view.starrating.StarRatingView starSelectView
            , android.widget.TextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.starSelectView = starSelectView;
        this.tvHint = tvHint;
    }

    /**
     * root may be null, in which case there is nothing for attachToRoot to attach to.
     */
    public static ItemStarSelectGameOpenBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_star_select_game_open, root, attachToRoot);
    }

    public static ItemStarSelectGameOpenBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_star_select_game_open, null, false);
    }

    /**
     * Returns the binding of a view inflated from this layout.
     */
    public static ItemStarSelectGameOpenBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
