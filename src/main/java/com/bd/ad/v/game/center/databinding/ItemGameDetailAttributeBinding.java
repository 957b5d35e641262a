/*
 * Gives typed access to the item_game_detail_attribute layout: a RecyclerView exposed as field a
 * and a bindable GameAttributeItemModel held in mItem. The abstract method a is implemented by the
 * concrete binding, which stores the item and schedules a refresh of the name text; nothing in
 * these bindings sets the RecyclerView's adapter or items.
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
import com.bd.ad.v.game.center.api.bean.GameAttributeItemModel;

/**
 * Views and variables of the item_game_detail_attribute layout: the attribute's name and the list
 * of its details.
 */
public abstract class ItemGameDetailAttributeBinding extends ViewDataBinding {
    /**
     * Final and assigned once from the mapped views, so the same RecyclerView is returned for the
     * binding's whole life.
     */
    public final androidx.recyclerview.widget.RecyclerView a;
    /**
     * Holds the last item given to a(); no getter is declared, so only subclasses read it.
     */
    @Bindable
    protected GameAttributeItemModel mItem;

    protected ItemGameDetailAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView a
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
    }

    /** Sets the attribute shown by this row. */
    public abstract void a(@Nullable GameAttributeItemModel item);

    /**
     * With attachToRoot false, root only lends layout parameters and the caller attaches the view.
     */
    public static ItemGameDetailAttributeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_detail_attribute, root, attachToRoot);
    }

    public static ItemGameDetailAttributeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_detail_attribute, null, false);
    }

    public static ItemGameDetailAttributeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
