/*
 * Gives typed access to nine views of the dialog_game_reserve layout: cancel, commit and reminder
 * controls, a close view, the game's icon and name, tip and title text, and tvSetWxRemind. The
 * inflate overloads and bind obtain an instance through DataBindingUtil, which creates the
 * concrete subclass. That subclass finds and casts the views and passes them to the constructor.
 * Three of the fields are typed only as View, so their layout elements may be any widget.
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
 * Views and variables of the dialog_game_reserve layout.
 */
public abstract class DialogGameReserveBinding extends ViewDataBinding {
    public final android.widget.TextView dialogBtnCancel;
    /**
     * Typed as plain View, so callers can set listeners or visibility on it but get no
     * widget-specific methods.
     */
    public final android.view.View dialogBtnCommit;
    public final android.view.View dialogBtnSetSmsRemind;
    public final android.view.View dialogIvClose;
    public final android.widget.ImageView dialogIvGameIcon;
    public final android.widget.TextView dialogTvGameName;
    public final android.widget.TextView dialogTvTips;
    public final android.widget.TextView dialogTvTitle;
    public final android.widget.TextView tvSetWxRemind;

    /**
     * Parameter order matches the subclass's bindings slots 1 to 9 one for one; changing the order
     * on only one side would put views into the wrong fields.
     */
    protected DialogGameReserveBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView dialogBtnCancel
            , android.view.View dialogBtnCommit
            , android.view.View dialogBtnSetSmsRemind
            , android.view.View dialogIvClose
            , android.widget.ImageView dialogIvGameIcon
            , android.widget.TextView dialogTvGameName
            , android.widget.TextView dialogTvTips
            , android.widget.TextView dialogTvTitle
            , android.widget.TextView tvSetWxRemind
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogBtnCancel = dialogBtnCancel;
        this.dialogBtnCommit = dialogBtnCommit;
        this.dialogBtnSetSmsRemind = dialogBtnSetSmsRemind;
        this.dialogIvClose = dialogIvClose;
        this.dialogIvGameIcon = dialogIvGameIcon;
        this.dialogTvGameName = dialogTvGameName;
        this.dialogTvTips = dialogTvTips;
        this.dialogTvTitle = dialogTvTitle;
        this.tvSetWxRemind = tvSetWxRemind;
    }

    /**
     * root gives the top view its layout params; the tree is added to root only when attachToRoot
     * is true.
     */
    public static DialogGameReserveBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_reserve, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so no container layout params are applied until the caller attaches
     * the view.
     */
    public static DialogGameReserveBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_game_reserve, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout instead of inflating a new
     * tree.
     */
    public static DialogGameReserveBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
