/*
 * Holds the six TextViews of the activity_addiction_curfew_limit layout as final fields, set once
 * by the constructor, and offers static factories that inflate that layout or bind a view already
 * inflated from it. The layout has no variables, so any text or listener has to be set on these
 * views directly.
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
 * Views and variables of the activity_addiction_curfew_limit layout.
 */
public abstract class ActivityAddictionCurfewLimitBinding extends ViewDataBinding {
    /**
     * Even the buttons are TextViews, so code that uses them needs no cast to set text or
     * listeners.
     */
    public final android.widget.TextView curfewLimitCloseBtn;
    public final android.widget.TextView curfewLimitConfirmBtn;
    public final android.widget.TextView curfewLimitTipDesTv;
    public final android.widget.TextView curfewLimitTipTv;
    public final android.widget.TextView curfewLimitTitleTv;
    public final android.widget.TextView curfewLimitViewRealBtn;

    protected ActivityAddictionCurfewLimitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView curfewLimitCloseBtn
            , android.widget.TextView curfewLimitConfirmBtn
            , android.widget.TextView curfewLimitTipDesTv
            , android.widget.TextView curfewLimitTipTv
            , android.widget.TextView curfewLimitTitleTv
            , android.widget.TextView curfewLimitViewRealBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.curfewLimitCloseBtn = curfewLimitCloseBtn;
        this.curfewLimitConfirmBtn = curfewLimitConfirmBtn;
        this.curfewLimitTipDesTv = curfewLimitTipDesTv;
        this.curfewLimitTipTv = curfewLimitTipTv;
        this.curfewLimitTitleTv = curfewLimitTitleTv;
        this.curfewLimitViewRealBtn = curfewLimitViewRealBtn;
    }

    /**
     * When root is given and attachToRoot is false, root only supplies layout parameters for the
     * inflated view.
     */
    public static ActivityAddictionCurfewLimitBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_addiction_curfew_limit, root, attachToRoot);
    }

    public static ActivityAddictionCurfewLimitBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_addiction_curfew_limit, null, false);
    }

    /**
     * Returns the binding for a view inflated from this layout, reusing that view rather than
     * inflating it again.
     */
    public static ActivityAddictionCurfewLimitBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
