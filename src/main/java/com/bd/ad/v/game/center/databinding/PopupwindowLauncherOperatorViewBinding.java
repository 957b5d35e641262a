/*
 * Declares the binding type for the launcher operator popup window layout, which exposes no
 * id-tagged views or variables. The static methods create instances by inflating the layout or
 * wrapping an inflated view through DataBindingUtil.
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
 * Views and variables of the popupwindow_launcher_operator_view layout.
 */
public abstract class PopupwindowLauncherOperatorViewBinding extends ViewDataBinding {

    /**
     * The base class receives only component, root and field count, because there are no child
     * views to keep.
     */
    protected PopupwindowLauncherOperatorViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root may be null; attachToRoot decides whether the tree is added to it.
     */
    public static PopupwindowLauncherOperatorViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.popupwindow_launcher_operator_view, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller places the result itself.
     */
    public static PopupwindowLauncherOperatorViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popupwindow_launcher_operator_view, null, false);
    }

    /**
     * Wraps a view that was already inflated from popupwindow_launcher_operator_view.
     */
    public static PopupwindowLauncherOperatorViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
