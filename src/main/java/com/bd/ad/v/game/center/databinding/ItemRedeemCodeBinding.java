/*
 * Abstract binding for the item_redeem_code layout. It exposes eighteen views as public final
 * fields, among them five avatar icons, an invite-gift RecyclerView and several text views, and it
 * holds one bindable GameDetailBean.RedeemCode. The concrete subclass supplies the views through
 * the constructor and implements setRedeemCode, while getRedeemCode just returns the stored value.
 * The static inflate and bind methods obtain that subclass through DataBindingUtil.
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
 * Views and variables of the item_redeem_code layout.
 */
public abstract class ItemRedeemCodeBinding extends ViewDataBinding {
    public final android.widget.ImageView avatar;
    public final androidx.constraintlayout.widget.ConstraintLayout clRedeemCodeDetail;
    public final android.view.View container;
    /**
     * Five avatar views in fixed order. The subclass fills them from bindings slots 5 to 9.
     */
    public final android.widget.ImageView iconAvatar1;
    public final android.widget.ImageView iconAvatar2;
    public final android.widget.ImageView iconAvatar3;
    public final android.widget.ImageView iconAvatar4;
    public final android.widget.ImageView iconAvatar5;
    public final android.view.View isReceiveStatus;
    public final android.view.View key;
    public final androidx.recyclerview.widget.RecyclerView rvInviteGift;
    public final android.widget.TextView textMain;
    public final android.widget.TextView textSub;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvCopy;
    public final android.widget.TextView tvDetail;
    public final android.widget.TextView tvInviteGiftBtn;
    public final android.widget.TextView tvReceive;
    /**
     * Backing field for getRedeemCode. The subclass's setRedeemCode writes it before marking the
     * binding dirty, and it stays null until then.
     */
    @Bindable
    protected com.bd.ad.v.game.center.gamedetail.model.GameDetailBean.RedeemCode mRedeemCode;

    /**
     * The constructor only assigns the views. It does not check any of them for null.
     */
    protected ItemRedeemCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView avatar
            , androidx.constraintlayout.widget.ConstraintLayout clRedeemCodeDetail
            , android.view.View container
            , android.widget.ImageView iconAvatar1
            , android.widget.ImageView iconAvatar2
            , android.widget.ImageView iconAvatar3
            , android.widget.ImageView iconAvatar4
            , android.widget.ImageView iconAvatar5
            , android.view.View isReceiveStatus
            , android.view.View key
            , androidx.recyclerview.widget.RecyclerView rvInviteGift
            , android.widget.TextView textMain
            , android.widget.TextView textSub
            , android.widget.TextView tvContent
            , android.widget.TextView tvCopy
            , android.widget.TextView tvDetail
            , android.widget.TextView tvInviteGiftBtn
            , android.widget.TextView tvReceive
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.clRedeemCodeDetail = clRedeemCodeDetail;
        this.container = container;
        this.iconAvatar1 = iconAvatar1;
        this.iconAvatar2 = iconAvatar2;
        this.iconAvatar3 = iconAvatar3;
        this.iconAvatar4 = iconAvatar4;
        this.iconAvatar5 = iconAvatar5;
        this.isReceiveStatus = isReceiveStatus;
        this.key = key;
        this.rvInviteGift = rvInviteGift;
        this.textMain = textMain;
        this.textSub = textSub;
        this.tvContent = tvContent;
        this.tvCopy = tvCopy;
        this.tvDetail = tvDetail;
        this.tvInviteGiftBtn = tvInviteGiftBtn;
        this.tvReceive = tvReceive;
    }

    /**
     * ItemRedeemCodeBindingImpl stores the value, sets dirty bit 0x1, notifies BR.redeemCode and
     * requests a rebind, so a change reaches the name TextView on the next executeBindings.
     */
    public abstract void setRedeemCode(@Nullable com.bd.ad.v.game.center.gamedetail.model.GameDetailBean.RedeemCode redeemCode);

    @Nullable
    public com.bd.ad.v.game.center.gamedetail.model.GameDetailBean.RedeemCode getRedeemCode() {
        return mRedeemCode;
    }

    /**
     * attachToRoot decides whether the new view is added to root. root may be null, in which case
     * no parent layout params apply.
     */
    public static ItemRedeemCodeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_redeem_code, root, attachToRoot);
    }

    public static ItemRedeemCodeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_redeem_code, null, false);
    }

    /**
     * Returns the binding for an already inflated item_redeem_code view.
     */
    public static ItemRedeemCodeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
