/*
 * Gives typed access to the item_game_attribute_v2 layout: one text view, tvAttribute, and a
 * bindable item variable of type GameAttributeItemModel. setItem is left to the concrete binding,
 * which stores the value in mItem and schedules a refresh; getItem only reads that field back, so
 * it returns the last value set, or null before any.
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
 * Views and variables of the item_game_attribute_v2 layout.
 */
public abstract class ItemGameAttributeV2Binding extends ViewDataBinding {
    /**
     * Final and assigned once from the mapped views, so it refers to the same TextView for the
     * life of the binding.
     */
    public final android.widget.TextView tvAttribute;
    @Bindable
    protected com.bd.ad.v.game.center.api.bean.GameAttributeItemModel mItem;

    protected ItemGameAttributeV2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvAttribute
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAttribute = tvAttribute;
    }

    /**
     * Null is accepted; the next pass then clears the attribute text.
     */
    public abstract void setItem(@Nullable com.bd.ad.v.game.center.api.bean.GameAttributeItemModel item);

    @Nullable
    public com.bd.ad.v.game.center.api.bean.GameAttributeItemModel getItem() {
        return mItem;
    }

    public static ItemGameAttributeV2Binding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_attribute_v2, root, attachToRoot);
    }

    public static ItemGameAttributeV2Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_attribute_v2, null, false);
    }

    public static ItemGameAttributeV2Binding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
