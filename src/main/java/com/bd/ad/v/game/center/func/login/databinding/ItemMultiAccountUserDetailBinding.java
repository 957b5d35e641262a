package com.bd.ad.v.game.center.func.login.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one account row on the account switch page.
 */
public abstract class ItemMultiAccountUserDetailBinding extends ViewDataBinding {
    protected ItemMultiAccountUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
