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
 * Views and variables of the u_activity_modify_user_info layout.
 */
public abstract class UActivityModifyUserInfoBinding extends ViewDataBinding {

    protected UActivityModifyUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static UActivityModifyUserInfoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.u_activity_modify_user_info, root, attachToRoot);
    }

    public static UActivityModifyUserInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.u_activity_modify_user_info, null, false);
    }

    public static UActivityModifyUserInfoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
