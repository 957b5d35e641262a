/*
 * Gives typed access to the item_game_gift_desc layout and its one named view, tvGameGiftDesc; the
 * concrete binding receives that TextView from the mapped views and passes it up through the
 * constructor, while the static helpers inflate or bind via DataBindingUtil.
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
 * Views and variables of the item_game_gift_desc layout.
 */
public abstract class ItemGameGiftDescBinding extends ViewDataBinding {
    /**
     * Final, so it refers to the same TextView for the binding's lifetime.
     */
    public final android.widget.TextView tvGameGiftDesc;

    protected ItemGameGiftDescBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvGameGiftDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGameGiftDesc = tvGameGiftDesc;
    }

    public static ItemGameGiftDescBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_gift_desc, root, attachToRoot);
    }

    /**
     * Inflates detached, with no parent; the caller attaches the root itself.
     */
    public static ItemGameGiftDescBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_gift_desc, null, false);
    }

    public static ItemGameGiftDescBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
