/*
 * Abstract binding for the item_exchange_record layout that exposes an image view and three text
 * views but no variables. The concrete subclass supplies the four views to the constructor. The
 * static factories inflate or bind through DataBindingUtil, which returns that subclass for the
 * layout id.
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
 * Views and variables of the item_exchange_record layout.
 */
public abstract class ItemExchangeRecordBinding extends ViewDataBinding {
    /**
     * Four public final view handles, fixed at construction; callers fill them directly since no
     * variables exist.
     */
    public final android.widget.ImageView ivImage;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvTime;

    protected ItemExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivImage
            , android.widget.TextView tvName
            , android.widget.TextView tvPrice
            , android.widget.TextView tvTime
    ) {
        // super() must come first, so the base binding is built before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
    }

    public static ItemExchangeRecordBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot adds the inflated view to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_exchange_record, root, attachToRoot);
    }

    public static ItemExchangeRecordBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return DataBindingUtil.inflate(inflater, R.layout.item_exchange_record, null, false);
    }

    public static ItemExchangeRecordBinding bind(View view) {
        // Returns the binding already on the view, or binds it as this layout.
        return DataBindingUtil.bind(view);
    }
}
