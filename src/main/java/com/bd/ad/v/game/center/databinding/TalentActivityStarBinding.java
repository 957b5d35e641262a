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
 * Views and variables of the talent_activity_star layout.
 */
public abstract class TalentActivityStarBinding extends ViewDataBinding {

    protected TalentActivityStarBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static TalentActivityStarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.talent_activity_star, root, attachToRoot);
    }

    public static TalentActivityStarBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.talent_activity_star, null, false);
    }

    public static TalentActivityStarBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
