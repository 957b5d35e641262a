/*
 * Gives typed access to a dialog layout holding a cancel text button, a continue text button and a
 * close image. The fields hold those views directly, so callers can set listeners without lookups.
 * Instances come from the static inflate or bind methods, and the concrete subclass supplies each
 * view from its id mapping.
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
 * Views and variables of the dialog_download_64game_run32_forbidden layout.
 */
public abstract class DialogDownload64gameRun32ForbiddenBinding extends ViewDataBinding {
    public final android.widget.TextView btnCancel;
    public final android.widget.TextView btnContinue;
    public final android.widget.ImageView ivClose;

    /**
     * Each view argument is stored in a final field, so the references stay fixed for the
     * binding's lifetime and are whatever the subclass found in the tree.
     */
    protected DialogDownload64gameRun32ForbiddenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnCancel
            , android.widget.TextView btnContinue
            , android.widget.ImageView ivClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.ivClose = ivClose;
    }

    public static DialogDownload64gameRun32ForbiddenBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_download_64game_run32_forbidden, root, attachToRoot);
    }

    public static DialogDownload64gameRun32ForbiddenBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_download_64game_run32_forbidden, null, false);
    }

    public static DialogDownload64gameRun32ForbiddenBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
