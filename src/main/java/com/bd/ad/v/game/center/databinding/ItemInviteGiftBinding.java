/*
 * Declares the six views and the item variable of the item_invite_gift layout.
 * ItemInviteGiftBindingImpl fills the view fields through the protected constructor and implements
 * setItem, and the static inflate and bind methods return an instance through DataBindingUtil.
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
 * Views and variables of the item_invite_gift layout.
 */
public abstract class ItemInviteGiftBinding extends ViewDataBinding {
    public final android.widget.ImageView ivGift;
    public final android.view.View lineLeft;
    public final android.view.View lineRight;
    public final android.widget.TextView tvAction;
    public final android.view.View viewBg;
    public final android.view.View viewFg;
    @Bindable
    protected com.bd.ad.v.game.center.gamedetail.model.InviteGiftBean.Item mItem;

    protected ItemInviteGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivGift
            , android.view.View lineLeft
            , android.view.View lineRight
            , android.widget.TextView tvAction
            , android.view.View viewBg
            , android.view.View viewFg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGift = ivGift;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.tvAction = tvAction;
        this.viewBg = viewBg;
        this.viewFg = viewFg;
    }

    /**
     * ItemInviteGiftBindingImpl stores the item, sets dirty bit 0x1 and schedules a rebind.
     */
    public abstract void setItem(@Nullable com.bd.ad.v.game.center.gamedetail.model.InviteGiftBean.Item item);

    @Nullable
    public com.bd.ad.v.game.center.gamedetail.model.InviteGiftBean.Item getItem() {
        // Returns null until setItem has stored a value.
        return mItem;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the inflated view is not added
     * to it.
     */
    public static ItemInviteGiftBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_invite_gift, root, attachToRoot);
    }

    public static ItemInviteGiftBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_invite_gift, null, false);
    }

    /**
     * The return type is inferred, so a view whose binding is of another type fails with
     * ClassCastException at this return.
     */
    public static ItemInviteGiftBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
