/*
 * Typed handle for dialog_custom_single_btn, exposing the confirm TextView and a bindable
 * DialogConfig that a subclass stores and binds into the views. setConfig is abstract so the
 * subclass can flag the change and request a rebind, while getConfig only returns the last value
 * set. The static methods inflate the layout or bind an existing view through DataBindingUtil.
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
 * Views and variables of the dialog_custom_single_btn layout.
 */
public abstract class DialogCustomSingleBtnBinding extends ViewDataBinding {
    public final android.widget.TextView btnConfirm;
    /**
     * Written by the subclass's setConfig and may be null, in which case the bound texts are
     * cleared.
     */
    @Bindable
    protected com.bd.ad.v.game.center.videoeditor.dialog.CustomSingleBtnDialog.DialogConfig mConfig;

    protected DialogCustomSingleBtnBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
    }

    public abstract void setConfig(@Nullable com.bd.ad.v.game.center.videoeditor.dialog.CustomSingleBtnDialog.DialogConfig config);

    @Nullable
    public com.bd.ad.v.game.center.videoeditor.dialog.CustomSingleBtnDialog.DialogConfig getConfig() {
        // Returns null until a config has been set.
        return mConfig;
    }

    public static DialogCustomSingleBtnBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_custom_single_btn, root, attachToRoot);
    }

    public static DialogCustomSingleBtnBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_custom_single_btn, null, false);
    }

    public static DialogCustomSingleBtnBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
