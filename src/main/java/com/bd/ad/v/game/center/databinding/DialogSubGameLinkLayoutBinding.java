/*
 * Exposes the views of the dialog_sub_game_link_layout layout: an animation view, name and icon
 * views for a sub game and a parent game, a tip label and a title. It also keeps two bindable
 * values, a DownloadedGameInfo and a ParentGameInfo. The static factories go through
 * DataBindingUtil with this layout's id and return the concrete subclass. That subclass supplies
 * the seven views to the constructor and implements both setters, and each getter returns the last
 * value its setter stored.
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
 * Views and variables of the dialog_sub_game_link_layout layout.
 */
public abstract class DialogSubGameLinkLayoutBinding extends ViewDataBinding {
    /**
     * Public and final, so callers reach these views directly, for example to start the animation
     * or set text, without calling findViewById.
     */
    public final com.bd.ad.mira.virtual.floating.widget.FixLottieAnimationView dialogSubGameLinkLottie;
    public final android.widget.TextView subGameNameText;
    public final android.widget.TextView parentGameNameText;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView parentGameIconImage;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView subGameIconImage;
    public final com.bd.ad.v.game.center.common.view.shape.VShapeTextView dialogSubGameLinkTipTv;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView12 dialogSubGameLinkTitle;
    /**
     * Null until setDownloadedGameInfo runs, since only the subclass setter is meant to fill it.
     */
    @Bindable
    protected com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo downloadedGameInfo;
    /**
     * Set only through setParentGameInfo, independently of downloadedGameInfo; either can be null
     * while the other is set.
     */
    @Bindable
    protected com.bd.ad.v.game.center.downloadcenter.model.ParentGameInfo parentGameInfo;

    /**
     * The argument order must match the order the subclass passes its views in, or views land in
     * the wrong fields.
     */
    protected DialogSubGameLinkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.mira.virtual.floating.widget.FixLottieAnimationView dialogSubGameLinkLottie
            , android.widget.TextView subGameNameText
            , android.widget.TextView parentGameNameText
            , com.bd.ad.v.game.center.base.ui.NiceImageView parentGameIconImage
            , com.bd.ad.v.game.center.base.ui.NiceImageView subGameIconImage
            , com.bd.ad.v.game.center.common.view.shape.VShapeTextView dialogSubGameLinkTipTv
            , com.bd.ad.v.game.center.common.view.VMediumTextView12 dialogSubGameLinkTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogSubGameLinkLottie = dialogSubGameLinkLottie;
        this.subGameNameText = subGameNameText;
        this.parentGameNameText = parentGameNameText;
        this.parentGameIconImage = parentGameIconImage;
        this.subGameIconImage = subGameIconImage;
        this.dialogSubGameLinkTipTv = dialogSubGameLinkTipTv;
        this.dialogSubGameLinkTitle = dialogSubGameLinkTitle;
    }

    /**
     * A null argument is allowed, so views that read this value must cope with a missing model.
     */
    public abstract void setDownloadedGameInfo(@Nullable com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo downloadedGameInfo);

    @Nullable
    public com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo getDownloadedGameInfo() {
        return downloadedGameInfo;
    }

    public abstract void setParentGameInfo(@Nullable com.bd.ad.v.game.center.downloadcenter.model.ParentGameInfo parentGameInfo);

    @Nullable
    public com.bd.ad.v.game.center.downloadcenter.model.ParentGameInfo getParentGameInfo() {
        return parentGameInfo;
    }

    /**
     * Returns the binding for this layout; when attachToRoot is false the views are built with
     * root's layout parameters but not added to it.
     */
    public static DialogSubGameLinkLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_sub_game_link_layout, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view.
     */
    public static DialogSubGameLinkLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_sub_game_link_layout, null, false);
    }

    /**
     * Reuses an already inflated view tree rather than inflating a fresh one.
     */
    public static DialogSubGameLinkLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
