/*
 * Declares five views of the item_mine_game_reserve layout, among them a DownloadButton, a
 * NiceImageView and a VMediumTextView12 from the app's own packages, plus a gameBean variable of
 * type MineLocalGameBean. A subclass supplies the views through the protected constructor in
 * parameter order and implements setGameBean. The static methods inflate the layout or bind an
 * existing view via DataBindingUtil.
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
 * Views and variables of the item_mine_game_reserve layout, in the order ItemMineGameReserveBindingImpl passes them.
 */
public abstract class ItemMineGameReserveBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView gameIcon;
    public final android.widget.TextView circleText;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView12 gameNameText;
    public final android.widget.TextView reserveDescribeText;
    @Bindable
    protected com.bd.ad.v.game.center.mine.bean.MineLocalGameBean mGameBean;

    /**
     * The parameter order fixes which mapped view lands in which field, so a subclass must pass
     * them in this exact order.
     */
    protected ItemMineGameReserveBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , com.bd.ad.v.game.center.base.ui.NiceImageView gameIcon
            , android.widget.TextView circleText
            , com.bd.ad.v.game.center.common.view.VMediumTextView12 gameNameText
            , android.widget.TextView reserveDescribeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.gameIcon = gameIcon;
        this.circleText = circleText;
        this.gameNameText = gameNameText;
        this.reserveDescribeText = reserveDescribeText;
    }

    public abstract void setGameBean(@Nullable com.bd.ad.v.game.center.mine.bean.MineLocalGameBean gameBean);

    @Nullable
    public com.bd.ad.v.game.center.mine.bean.MineLocalGameBean getGameBean() {
        // Returns null until a subclass's setGameBean has stored a bean.
        return mGameBean;
    }

    public static ItemMineGameReserveBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mine_game_reserve, root, attachToRoot);
    }

    public static ItemMineGameReserveBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mine_game_reserve, null, false);
    }

    /**
     * Returns the binding already on the view or creates one; a view whose binding is of another
     * type fails with ClassCastException at this return.
     */
    public static ItemMineGameReserveBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
