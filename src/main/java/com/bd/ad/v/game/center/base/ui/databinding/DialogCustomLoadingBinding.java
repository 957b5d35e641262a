/*
 * Holds typed references to the message text and progress view of the dialog_custom_loading
 * layout. Callers get an instance only from the static inflate or bind methods, which go through
 * DataBindingUtil and hand back the concrete subclass tied to that layout.
 */
package com.bd.ad.v.game.center.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.ui.R;

/**
 * Views and variables of the dialog_custom_loading layout.
 */
public abstract class DialogCustomLoadingBinding extends ViewDataBinding {
    public final android.widget.TextView messageText;
    public final android.view.View progressView;

    protected DialogCustomLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView messageText
            , android.view.View progressView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.progressView = progressView;
    }

    public static DialogCustomLoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_custom_loading, root, attachToRoot);
    }

    /**
     * This is the three-argument form with no parent and attachToRoot false, so the caller adds
     * the binding's root view where it needs it.
     */
    public static DialogCustomLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_custom_loading, null, false);
    }

    /**
     * For a view already inflated from this layout, it returns the binding DataBindingUtil keeps
     * for that view or makes for it.
     */
    public static DialogCustomLoadingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
