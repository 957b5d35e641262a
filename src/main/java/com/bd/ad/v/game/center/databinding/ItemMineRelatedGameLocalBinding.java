/*
 * Gives typed access to the eleven views of the item_mine_related_game_local layout, such as the
 * game icon, star, score, select button and new-version label, so callers never look views up by
 * id. Instances come only from the static inflate and bind methods, which go through
 * DataBindingUtil. A subclass supplies the views through the protected constructor. No bindable
 * variable is declared, so this binding only exposes views and never writes data into them.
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
 * Views and variables of the item_mine_related_game_local layout, in the order ItemMineRelatedGameLocalBindingImpl passes them.
 */
public abstract class ItemMineRelatedGameLocalBinding extends ViewDataBinding {
    public final android.view.View baseLine;
    public final android.widget.TextView btnSelect;
    public final com.bd.ad.v.game.center.view.SubscriptTextView flSubscript;
    public final com.google.android.flexbox.FlexboxLayout flexBoxLayout;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView ivGameIcon;
    public final android.widget.ImageView ivGameStarIcon;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutDesc;
    public final android.widget.TextView tvGameDesc;
    public final com.bd.ad.v.game.center.classify.view.TestLabelTextView tvGameName;
    public final android.widget.TextView tvGameScore;
    public final android.widget.TextView tvNewVersionLabel;

    /**
     * Arguments are positional and each one is stored in the final field of the same name. A
     * subclass that passes two TextViews in swapped order would therefore mislabel them with no
     * error. _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
     * observed fields.
     */
    protected ItemMineRelatedGameLocalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View baseLine
            , android.widget.TextView btnSelect
            , com.bd.ad.v.game.center.view.SubscriptTextView flSubscript
            , com.google.android.flexbox.FlexboxLayout flexBoxLayout
            , com.bd.ad.v.game.center.base.ui.NiceImageView ivGameIcon
            , android.widget.ImageView ivGameStarIcon
            , androidx.appcompat.widget.LinearLayoutCompat layoutDesc
            , android.widget.TextView tvGameDesc
            , com.bd.ad.v.game.center.classify.view.TestLabelTextView tvGameName
            , android.widget.TextView tvGameScore
            , android.widget.TextView tvNewVersionLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseLine = baseLine;
        this.btnSelect = btnSelect;
        this.flSubscript = flSubscript;
        this.flexBoxLayout = flexBoxLayout;
        this.ivGameIcon = ivGameIcon;
        this.ivGameStarIcon = ivGameStarIcon;
        this.layoutDesc = layoutDesc;
        this.tvGameDesc = tvGameDesc;
        this.tvGameName = tvGameName;
        this.tvGameScore = tvGameScore;
        this.tvNewVersionLabel = tvNewVersionLabel;
    }

    /**
     * A non-null root lets the layout's parameters be resolved against that parent. With
     * attachToRoot true, the new view is also added to root.
     */
    public static ItemMineRelatedGameLocalBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mine_related_game_local, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    public static ItemMineRelatedGameLocalBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mine_related_game_local, null, false);
    }

    /**
     * Wraps a view that is already inflated instead of creating one. The result is cast to this
     * type at the call site, so a view from a different layout ends in a ClassCastException.
     */
    public static ItemMineRelatedGameLocalBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
