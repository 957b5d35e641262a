/*
 * Gives typed access to the item_game_detail_attribute_inner layout, which holds one bindable
 * String, mText, shown as a single line of text. The abstract method a is where the concrete
 * binding stores that string and schedules a refresh; the static factories inflate or attach the
 * layout through DataBindingUtil.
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
 * Views and variables of the item_game_detail_attribute_inner layout: one detail line.
 */
public abstract class ItemGameDetailAttributeInnerBinding extends ViewDataBinding {
    /**
     * Set only through a(); no getter reads it back here.
     */
    @Bindable
    protected String mText;

    protected ItemGameDetailAttributeInnerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** Sets the detail line shown by this row. */
    public abstract void a(@Nullable String text);

    /**
     * With attachToRoot true the row is added to root at once; with false, root only supplies
     * layout parameters.
     */
    public static ItemGameDetailAttributeInnerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_detail_attribute_inner, root, attachToRoot);
    }

    public static ItemGameDetailAttributeInnerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_detail_attribute_inner, null, false);
    }

    /**
     * Returns the binding of a view that already holds this layout instead of inflating a new one.
     */
    public static ItemGameDetailAttributeInnerBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
