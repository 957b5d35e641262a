/*
 * Gives typed access to the five views of one account row (avatar, delete icon, current-account
 * label, nickname, phone). The views are public final fields filled in through the protected
 * constructor. The static methods inflate or wrap the row layout through DataBindingUtil, which
 * builds the concrete binding that fills those fields.
 */
package com.bd.ad.v.game.center.func.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Binding of one account row on the account switch page.
 */
public abstract class ItemMultiAccountUserDetailBinding extends ViewDataBinding {
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivDelete;
    public final android.widget.TextView tvCurrentAccount;
    public final android.widget.TextView tvNickName;
    public final android.widget.TextView tvPhone;

    /**
     * Takes each view already looked up by the subclass, so the fields are set once and never
     * change.
     */
    protected ItemMultiAccountUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivAvatar
            , android.widget.ImageView ivDelete
            , android.widget.TextView tvCurrentAccount
            , android.widget.TextView tvNickName
            , android.widget.TextView tvPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivDelete = ivDelete;
        this.tvCurrentAccount = tvCurrentAccount;
        this.tvNickName = tvNickName;
        this.tvPhone = tvPhone;
    }

    public static ItemMultiAccountUserDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_multi_account_user_detail, root, attachToRoot);
    }

    /**
     * With a null parent and no attach, the row is created detached, and the root's layout_*
     * attributes are not applied.
     */
    public static ItemMultiAccountUserDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_multi_account_user_detail, null, false);
    }

    /**
     * The view must be the root of the row layout; DataBindingUtil returns the binding already
     * stored on it, or makes one.
     */
    public static ItemMultiAccountUserDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
