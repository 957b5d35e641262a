/*
 * Abstract binding for R.layout.v_mine_logout_item with no views or variables of its own. It
 * forwards constructor arguments to ViewDataBinding and creates instances through DataBindingUtil.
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
 * Views and variables of the v_mine_logout_item layout.
 */
public abstract class VMineLogoutItemBinding extends ViewDataBinding {

    protected VMineLogoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VMineLogoutItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.v_mine_logout_item, root, attachToRoot);
    }

    public static VMineLogoutItemBinding inflate(LayoutInflater inflater) {
        // No parent, so no parent layout params are applied.
        return DataBindingUtil.inflate(inflater, R.layout.v_mine_logout_item, null, false);
    }

    public static VMineLogoutItemBinding bind(View view) {
        // Binds a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
