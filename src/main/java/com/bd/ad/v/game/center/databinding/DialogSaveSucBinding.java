/*
 * Binds the dialog_save_suc layout, exposing no views or variables; callers use it to inflate the
 * layout and reach its root.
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
 * Views and variables of the dialog_save_suc layout.
 */
public abstract class DialogSaveSucBinding extends ViewDataBinding {

    /**
     * There are no view parameters because the layout has no ID-mapped views.
     */
    protected DialogSaveSucBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot true adds the views to root; otherwise root only supplies layout params.
     */
    public static DialogSaveSucBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_save_suc, root, attachToRoot);
    }

    /**
     * With no parent, the caller must attach getRoot() afterwards.
     */
    public static DialogSaveSucBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_save_suc, null, false);
    }

    /**
     * Returns the view's existing binding if present, otherwise builds one.
     */
    public static DialogSaveSucBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
