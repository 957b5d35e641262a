package com.bd.ad.v.game.center.func.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.func.login.R;

/**
 * Binding of the account switch page.
 */
public abstract class ActivityMultiAccountManagerBinding extends ViewDataBinding {
    protected ActivityMultiAccountManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityMultiAccountManagerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_multi_account_manager, null, false);
    }
}
