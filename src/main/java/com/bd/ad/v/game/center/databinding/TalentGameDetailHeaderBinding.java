/*
 * Abstract binding for the talent_game_detail_header layout, which exposes no views or variables.
 * It serves only as the type returned by the static inflate and bind methods, all of which
 * delegate to DataBindingUtil.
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
 * Views and variables of the talent_game_detail_header layout.
 */
public abstract class TalentGameDetailHeaderBinding extends ViewDataBinding {

    protected TalentGameDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; with false, root only
     * supplies layout params.
     */
    public static TalentGameDetailHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.talent_game_detail_header, root, attachToRoot);
    }

    public static TalentGameDetailHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.talent_game_detail_header, null, false);
    }

    public static TalentGameDetailHeaderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
