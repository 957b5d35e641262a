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
 * Views and variables of the v_activity_game_gift_list layout.
 */
public abstract class VActivityGameGiftListBinding extends ViewDataBinding {

    protected VActivityGameGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VActivityGameGiftListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_game_gift_list, root, attachToRoot);
    }

    public static VActivityGameGiftListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_activity_game_gift_list, null, false);
    }

    public static VActivityGameGiftListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
