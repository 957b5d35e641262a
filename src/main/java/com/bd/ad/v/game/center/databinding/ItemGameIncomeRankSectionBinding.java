/*
 * Gives typed access to the item_game_income_rank_section layout, which defines no named views or
 * variables; the class only pairs that layout's resource id with DataBindingUtil so callers can
 * inflate it or wrap an already inflated view.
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
 * Views and variables of the item_game_income_rank_section layout.
 */
public abstract class ItemGameIncomeRankSectionBinding extends ViewDataBinding {

    /**
     * The local field count tells ViewDataBinding how many observable fields to listen to; the
     * concrete binding passes 0.
     */
    protected ItemGameIncomeRankSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemGameIncomeRankSectionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_income_rank_section, root, attachToRoot);
    }

    public static ItemGameIncomeRankSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_income_rank_section, null, false);
    }

    public static ItemGameIncomeRankSectionBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
