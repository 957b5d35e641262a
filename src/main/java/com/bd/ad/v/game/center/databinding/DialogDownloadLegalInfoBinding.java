/*
 * Gives typed access to the legal-info download dialog layout: two text buttons (close and
 * download), an icon image, and five text views for developer, game name, permission, privacy and
 * version. Callers inflate or bind it through the static methods and then fill these views
 * themselves, since the binding declares no variables. The concrete subclass passes each view in
 * the order of the constructor parameters.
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
 * Views and variables of the dialog_download_legal_info layout.
 */
public abstract class DialogDownloadLegalInfoBinding extends ViewDataBinding {
    public final android.widget.TextView btnClose;
    public final android.widget.TextView btnDownload;
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvDeveloper;
    public final android.widget.TextView tvGameName;
    public final android.widget.TextView tvPermission;
    public final android.widget.TextView tvPrivacy;
    public final android.widget.TextView tvVersion;

    /**
     * The parameter order is fixed because the subclass passes bindings[1] to bindings[8] in
     * exactly this sequence, so both lists must change together.
     */
    protected DialogDownloadLegalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnClose
            , android.widget.TextView btnDownload
            , android.widget.ImageView ivIcon
            , android.widget.TextView tvDeveloper
            , android.widget.TextView tvGameName
            , android.widget.TextView tvPermission
            , android.widget.TextView tvPrivacy
            , android.widget.TextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnDownload = btnDownload;
        this.ivIcon = ivIcon;
        this.tvDeveloper = tvDeveloper;
        this.tvGameName = tvGameName;
        this.tvPermission = tvPermission;
        this.tvPrivacy = tvPrivacy;
        this.tvVersion = tvVersion;
    }

    public static DialogDownloadLegalInfoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_download_legal_info, root, attachToRoot);
    }

    public static DialogDownloadLegalInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_download_legal_info, null, false);
    }

    public static DialogDownloadLegalInfoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
