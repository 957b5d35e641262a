/*
 * Gives typed access to the danmu dialog layout. The static methods either inflate that layout or
 * attach to a view already inflated from it, and the concrete subclass finds the views. No child
 * views or variables are exposed.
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
 * Views and variables of the dialog_danmu layout.
 */
public abstract class DialogDanmuBinding extends ViewDataBinding {

    protected DialogDanmuBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static DialogDanmuBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_danmu, root, attachToRoot);
    }

    public static DialogDanmuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_danmu, null, false);
    }

    public static DialogDanmuBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
