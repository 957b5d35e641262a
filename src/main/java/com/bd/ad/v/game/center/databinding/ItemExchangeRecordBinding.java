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
 * Views and variables of the item_exchange_record layout.
 */
public abstract class ItemExchangeRecordBinding extends ViewDataBinding {

    protected ItemExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemExchangeRecordBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_exchange_record, root, attachToRoot);
    }

    public static ItemExchangeRecordBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_exchange_record, null, false);
    }

    public static ItemExchangeRecordBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
