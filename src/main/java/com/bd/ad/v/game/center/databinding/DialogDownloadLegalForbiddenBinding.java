/*
 * Gives typed access to the legal-forbidden download dialog layout and exposes its one text view,
 * btnClose, as a field. Instances come from inflating the layout or binding a view already
 * inflated from it, and the concrete subclass supplies the view.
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
 * Views and variables of the dialog_download_legal_forbidden layout.
 */
public abstract class DialogDownloadLegalForbiddenBinding extends ViewDataBinding {
    public final android.widget.TextView btnClose;

    /**
     * The single view argument is kept in a final field, so it always refers to the view the
     * subclass found at construction.
     */
    protected DialogDownloadLegalForbiddenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
    }

    public static DialogDownloadLegalForbiddenBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_download_legal_forbidden, root, attachToRoot);
    }

    public static DialogDownloadLegalForbiddenBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_download_legal_forbidden, null, false);
    }

    public static DialogDownloadLegalForbiddenBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
