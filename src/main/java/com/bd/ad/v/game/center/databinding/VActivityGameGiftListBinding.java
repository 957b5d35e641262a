/*
 * Exposes the gift list layout as a binding whose public fields hand callers the back ImageView
 * and the RecyclerView, with two inflate factories.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;

/**
 * Views of the game gift list page: back button and the gift list.
 */
public abstract class VActivityGameGiftListBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView recyclerView;

    /**
     * The subclass passes the views taken from its mapped slots, in this order. The fields are
     * final, so each is set once and cannot be replaced later.
     */
    protected VActivityGameGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBack
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    public static VActivityGameGiftListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or root only supplies
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_game_gift_list, root, attachToRoot);
    }

    public static VActivityGameGiftListBinding inflate(LayoutInflater inflater) {
        // Has no parent, so nothing is attached and the root's layout params are not resolved.
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_game_gift_list, null, false);
    }
}
