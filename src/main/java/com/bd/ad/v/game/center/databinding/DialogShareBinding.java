/*
 * Holds typed references to the fifteen ID-mapped views of the dialog_share layout and provides
 * static ways to inflate the layout or wrap a view already inflated from it. A subclass locates
 * the views and hands them to the protected constructor, which stores each in a final field.
 * Callers then fill in icons, app text, the QR image and the close control through these fields
 * instead of looking views up by ID.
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
 * Views and variables of the dialog_share layout.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
    /**
     * A CardView from the androidx cardview library, so callers can adjust its corner radius and
     * elevation.
     */
    public final androidx.cardview.widget.CardView cardViewShare;
    /**
     * A ConstraintLayout from androidx, so its children can be repositioned with constraints at
     * runtime.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    public final android.widget.ImageView ivIcon;
    /**
     * Declared with the project's NiceImageView type rather than a plain ImageView, so its extra
     * methods can be called without a cast.
     */
    public final com.bd.ad.v.game.center.base.ui.NiceImageView ivQrCode;
    public final android.widget.TextView tvAppDeveloper;
    public final android.widget.TextView tvAppNamePrefix;
    public final android.widget.TextView tvAppVersion;
    /**
     * An ImageView despite not being first in the field list; callers attach the dismiss listener
     * here.
     */
    public final android.widget.ImageView ivClose;
    public final android.widget.TextView tvPermission;
    public final android.widget.TextView tvPrivacy;
    /**
     * This field and the three after it are typed ImageView, so callers set drawables on them, not
     * text.
     */
    public final android.widget.ImageView tvShare;
    public final android.widget.ImageView tvTipsShareDialog;
    public final android.widget.ImageView tvTitle2ShareDialog;
    public final android.widget.ImageView tvTitleShareDialog;
    /**
     * A plain View, so only View methods such as visibility changes apply.
     */
    public final android.view.View viewDivider;

    /**
     * Takes the fifteen views in the same order as the fields. Several adjacent parameters share a
     * type, for example tvAppDeveloper, tvAppNamePrefix and tvAppVersion, so a subclass passing
     * them in the wrong order would still compile but mix up the views.
     */
    protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.cardview.widget.CardView cardViewShare
            , androidx.constraintlayout.widget.ConstraintLayout clContent
            , android.widget.ImageView ivIcon
            , com.bd.ad.v.game.center.base.ui.NiceImageView ivQrCode
            , android.widget.TextView tvAppDeveloper
            , android.widget.TextView tvAppNamePrefix
            , android.widget.TextView tvAppVersion
            , android.widget.ImageView ivClose
            , android.widget.TextView tvPermission
            , android.widget.TextView tvPrivacy
            , android.widget.ImageView tvShare
            , android.widget.ImageView tvTipsShareDialog
            , android.widget.ImageView tvTitle2ShareDialog
            , android.widget.ImageView tvTitleShareDialog
            , android.view.View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewShare = cardViewShare;
        this.clContent = clContent;
        this.ivIcon = ivIcon;
        this.ivQrCode = ivQrCode;
        this.tvAppDeveloper = tvAppDeveloper;
        this.tvAppNamePrefix = tvAppNamePrefix;
        this.tvAppVersion = tvAppVersion;
        this.ivClose = ivClose;
        this.tvPermission = tvPermission;
        this.tvPrivacy = tvPrivacy;
        this.tvShare = tvShare;
        this.tvTipsShareDialog = tvTipsShareDialog;
        this.tvTitle2ShareDialog = tvTitle2ShareDialog;
        this.tvTitleShareDialog = tvTitleShareDialog;
        this.viewDivider = viewDivider;
    }

    /**
     * If attachToRoot is true the views are added to root; otherwise root only supplies layout
     * params.
     */
    public static DialogShareBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_share, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller attaches getRoot() itself.
     */
    public static DialogShareBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_share, null, false);
    }

    /**
     * Returns the binding already recorded on the view, or builds a new one; the view must come
     * from dialog_share.
     */
    public static DialogShareBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
