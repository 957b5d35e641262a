/*
 * Gives typed access to the item_game_detail_2_bullet_screen layout, exposing its one text view as
 * tvContent. The factories inflate or attach the layout through DataBindingUtil, and the concrete
 * binding passes in the view it finds; no variables are declared, so callers set tvContent's text
 * directly.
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
 * Views and variables of the item_game_detail_2_bullet_screen layout.
 */
public abstract class ItemGameDetail2BulletScreenBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor from the mapped views, so it always refers to the same
     * TextView for this binding's lifetime.
     */
    public final android.widget.TextView tvContent;

    protected ItemGameDetail2BulletScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    public static ItemGameDetail2BulletScreenBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_detail_2_bullet_screen, root, attachToRoot);
    }

    public static ItemGameDetail2BulletScreenBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_detail_2_bullet_screen, null, false);
    }

    public static ItemGameDetail2BulletScreenBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
