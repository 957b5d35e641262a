package com.bd.ad.v.game.center.func.login.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the page shown to a blocked account.
 */
public abstract class FragmentLoginBlockBinding extends ViewDataBinding {
    protected FragmentLoginBlockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
