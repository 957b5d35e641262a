/*
 * Holds the launcher RecyclerView as a final field set once by a subclass constructor. No static
 * inflate or bind helpers are declared, so instances come from DataBindingUtil or the subclass.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the home launcher bar: its list.
 */
public abstract class ViewHomeLauncherBinding extends ViewDataBinding {
    public final RecyclerView rvLauncher;

    protected ViewHomeLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rvLauncher
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvLauncher = rvLauncher;
    }
}
