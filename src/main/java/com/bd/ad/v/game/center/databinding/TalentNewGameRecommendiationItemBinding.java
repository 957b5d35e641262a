/*
 * Abstract binding for talent_new_game_recommendiation_item that exposes no views or variables. It
 * only gives the static inflate and bind helpers a return type, and each helper passes the work to
 * DataBindingUtil with this layout's id.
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
 * Views and variables of the talent_new_game_recommendiation_item layout.
 */
public abstract class TalentNewGameRecommendiationItemBinding extends ViewDataBinding {

    protected TalentNewGameRecommendiationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static TalentNewGameRecommendiationItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends layout params; attachToRoot controls whether the new view is added to it.
        return DataBindingUtil.inflate(inflater, R.layout.talent_new_game_recommendiation_item, root, attachToRoot);
    }

    public static TalentNewGameRecommendiationItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.talent_new_game_recommendiation_item, null, false);
    }

    public static TalentNewGameRecommendiationItemBinding bind(View view) {
        // DataBindingUtil reads the view's tag to find the binding.
        return DataBindingUtil.bind(view);
    }
}
