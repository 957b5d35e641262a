/*
 * Gives typed access to the views of the dialog_game_gift_list layout. The two inflate overloads
 * and bind obtain an instance through DataBindingUtil, which builds the concrete subclass, and
 * that subclass hands the located download button and redeem-code list to the constructor. Callers
 * then reach the two views through the final fields instead of looking them up by id.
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
 * Views and variables of the dialog_game_gift_list layout.
 */
public abstract class DialogGameGiftListBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.view.DownloadButton btnDownload;
    public final androidx.recyclerview.widget.RecyclerView rvRedeemCode;

    /**
     * Takes views the subclass has already found and cast. Because the fields are final, each
     * binding keeps the same two views for its whole life.
     */
    protected DialogGameGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.view.DownloadButton btnDownload
            , androidx.recyclerview.widget.RecyclerView rvRedeemCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.rvRedeemCode = rvRedeemCode;
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
     * layout params for the top view.
     */
    public static DialogGameGiftListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_gift_list, root, attachToRoot);
    }

    /**
     * Passes a null parent and false, so the root view gets no layout params from any container
     * until a caller adds it to one.
     */
    public static DialogGameGiftListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_gift_list, null, false);
    }

    public static DialogGameGiftListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
