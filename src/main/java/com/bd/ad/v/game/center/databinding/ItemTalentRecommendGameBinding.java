/*
 * Declares the binding for the item_talent_recommend_game layout, with one bindable variable,
 * game, a GameSummaryBean. The implementing class supplies the abstract setGame that stores it,
 * and getGame reads it back. Static factories inflate or bind the layout through DataBindingUtil.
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
 * Views and variables of the item_talent_recommend_game layout.
 */
public abstract class ItemTalentRecommendGameBinding extends ViewDataBinding {
    @Bindable
    protected com.bd.ad.v.game.center.model.GameSummaryBean mGame;

    protected ItemTalentRecommendGameBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setGame(@Nullable com.bd.ad.v.game.center.model.GameSummaryBean game);

    @Nullable
    public com.bd.ad.v.game.center.model.GameSummaryBean getGame() {
        return mGame;
    }

    public static ItemTalentRecommendGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_talent_recommend_game, root, attachToRoot);
    }

    public static ItemTalentRecommendGameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_talent_recommend_game, null, false);
    }

    public static ItemTalentRecommendGameBinding bind(View view) {
        // Returns the binding for a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
