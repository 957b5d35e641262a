/*
 * Declares the load-fail and refresh text views of the item_mine_game_circle_empty layout and an
 * Integer status variable. A subclass fills the views through the protected constructor and
 * implements setStatus, and the static methods inflate or bind via DataBindingUtil.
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
 * Views and variables of the item_mine_game_circle_empty layout, in the order ItemMineGameCircleEmptyBindingImpl passes them.
 */
public abstract class ItemMineGameCircleEmptyBinding extends ViewDataBinding {
    public final android.widget.TextView tvLoadFail;
    public final android.widget.TextView tvRefresh;
    /**
     * A boxed Integer, so the status can be null, and getStatus returns null until a value is set.
     */
    @Bindable
    protected java.lang.Integer mStatus;

    protected ItemMineGameCircleEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvLoadFail
            , android.widget.TextView tvRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLoadFail = tvLoadFail;
        this.tvRefresh = tvRefresh;
    }

    public abstract void setStatus(@Nullable java.lang.Integer status);

    @Nullable
    public java.lang.Integer getStatus() {
        return mStatus;
    }

    /**
     * attachToRoot true adds the view to root; false uses root only for its layout params.
     */
    public static ItemMineGameCircleEmptyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mine_game_circle_empty, root, attachToRoot);
    }

    public static ItemMineGameCircleEmptyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mine_game_circle_empty, null, false);
    }

    /**
     * Reuses the view's existing binding or creates one; a view whose binding is of another type
     * fails with ClassCastException here.
     */
    public static ItemMineGameCircleEmptyBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
