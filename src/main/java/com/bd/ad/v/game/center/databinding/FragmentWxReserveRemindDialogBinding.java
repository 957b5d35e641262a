/*
 * Exposes eight views of the fragment_wx_reserve_remind_dialog layout as final fields named a to
 * h: three plain Views, four TextViews and one ImageView. Each static method delegates to
 * DataBindingUtil, which builds the subclass that supplies the views through the protected
 * constructor in declared order.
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
 * Views and variables of the fragment_wx_reserve_remind_dialog layout.
 */
public abstract class FragmentWxReserveRemindDialogBinding extends ViewDataBinding {
    /**
     * Typed as plain View; a widget-specific call needs a cast.
     */
    public final android.view.View a;
    public final android.widget.TextView b;
    public final android.view.View c;
    public final android.widget.ImageView d;
    public final android.view.View e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final android.widget.TextView h;

    /**
     * The order is a to h and must match the subclass's call; since b, f, g and h share the
     * TextView type and a, c and e share View, a swap would compile but bind the wrong view.
     */
    protected FragmentWxReserveRemindDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View a
            , android.widget.TextView b
            , android.view.View c
            , android.widget.ImageView d
            , android.view.View e
            , android.widget.TextView f
            , android.widget.TextView g
            , android.widget.TextView h
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    /**
     * With attachToRoot false, root only provides layout params.
     */
    public static FragmentWxReserveRemindDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wx_reserve_remind_dialog, root, attachToRoot);
    }

    /**
     * A null parent and false return a detached view with no parent layout params.
     */
    public static FragmentWxReserveRemindDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wx_reserve_remind_dialog, null, false);
    }

    /**
     * The view must come from fragment_wx_reserve_remind_dialog; the cast follows the return type.
     */
    public static FragmentWxReserveRemindDialogBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
