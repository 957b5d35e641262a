/*
 * Base type for bindings of the dialog_reserve_activity layout. It exposes five View and four
 * TextView references as public final fields. The fields are fixed once in the constructor, which
 * the subclass calls with views it found in the inflated layout. The static methods inflate the
 * layout or attach to an existing view through DataBindingUtil, returning that subclass.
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
 * Views and variables of the dialog_reserve_activity layout.
 */
public abstract class DialogReserveActivityBinding extends ViewDataBinding {
    /**
     * Each of these is assigned only by the constructor, so callers can read it after inflate or
     * bind returns but cannot replace it.
     */
    public final android.view.View a;
    public final android.view.View b;
    public final android.view.View c;
    public final android.view.View d;
    public final android.view.View e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final android.widget.TextView h;
    public final android.widget.TextView i;

    /**
     * Arguments arrive in field order a through i. The subclass feeds them from binding slots 1 to
     * 9, so reordering the parameters here requires matching changes there.
     */
    protected DialogReserveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View a
            , android.view.View b
            , android.view.View c
            , android.view.View d
            , android.view.View e
            , android.widget.TextView f
            , android.widget.TextView g
            , android.widget.TextView h
            , android.widget.TextView i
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
        this.i = i;
    }

    public static DialogReserveActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_reserve_activity, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with a null parent and attachToRoot false. The returned root
     * is not attached anywhere.
     */
    public static DialogReserveActivityBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_reserve_activity, null, false);
    }

    public static DialogReserveActivityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
