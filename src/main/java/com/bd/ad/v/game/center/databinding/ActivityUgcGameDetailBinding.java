/*
 * Declares typed view references for the activity_ugc_game_detail layout and the static entry
 * points that produce a binding for it. Each public final field is set once by the protected
 * constructor from values a subclass resolves, and callers then read the views directly from those
 * fields. inflate and bind hand the layout resource or an existing view to DataBindingUtil, which
 * returns the concrete binding. The class has no @Bindable fields or setters, so nothing here
 * pushes data into the views.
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
 * Views and variables of the activity_ugc_game_detail layout.
 */
public abstract class ActivityUgcGameDetailBinding extends ViewDataBinding {
    /**
     * The constructor stores these fields exactly as a subclass passes them, with no checks, so a
     * null argument stays null in its field.
     */
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.bd.ad.v.game.center.view.DownloadButton btnDownloadGame;
    public final android.widget.ImageView deleteImg;
    public final android.widget.TextView deleteText;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivGameExpand;
    public final android.widget.ImageView ivGameIcon;
    public final android.widget.ImageView ivInviteAvatar;
    public final android.widget.ImageView ivMenuReport;
    public final android.widget.ImageView ivUgcAvatar;
    public final android.widget.LinearLayout layoutContent;
    /**
     * Unlike the other fields, layoutError holds a nested LayoutLoadFailBinding rather than a
     * View, so its views are reached through that binding; it is null when the implementation
     * finds no view for its slot.
     */
    public final LayoutLoadFailBinding layoutError;
    public final android.widget.LinearLayout layoutUgcGameExpandInfo;
    /**
     * This field is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    public final android.view.View line;
    public final android.widget.ProgressBar pbLoading;
    public final android.widget.TextView tvDetailTitle;
    public final android.widget.TextView tvGameDesc;
    public final android.widget.TextView tvGameDeveloper;
    public final android.widget.TextView tvGameName;
    public final android.widget.TextView tvGamePermission;
    public final android.widget.TextView tvGamePrivacy;
    public final android.widget.TextView tvGameVersion;
    public final android.widget.TextView tvInviteContent;
    public final android.widget.TextView tvUgcContent;
    public final android.widget.TextView tvUgcTime;
    public final android.widget.TextView tvUgcTitle;
    /**
     * These two custom view types come from other packages; each field is typed to its exact
     * class, so the casts in the implementation must use the same classes.
     */
    public final com.ss.android.videoshop.mediaview.SimpleMediaView videoMediaView;
    public final com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView viewGameFiveElements;

    /**
     * The argument order must match the order the subclass casts its bindings array in.
     * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
     * fields.
     */
    protected ActivityUgcGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , com.bd.ad.v.game.center.view.DownloadButton btnDownloadGame
            , android.widget.ImageView deleteImg
            , android.widget.TextView deleteText
            , android.widget.ImageView ivBack
            , android.widget.ImageView ivGameExpand
            , android.widget.ImageView ivGameIcon
            , android.widget.ImageView ivInviteAvatar
            , android.widget.ImageView ivMenuReport
            , android.widget.ImageView ivUgcAvatar
            , android.widget.LinearLayout layoutContent
            , LayoutLoadFailBinding layoutError
            , android.widget.LinearLayout layoutUgcGameExpandInfo
            , android.view.View line
            , android.widget.ProgressBar pbLoading
            , android.widget.TextView tvDetailTitle
            , android.widget.TextView tvGameDesc
            , android.widget.TextView tvGameDeveloper
            , android.widget.TextView tvGameName
            , android.widget.TextView tvGamePermission
            , android.widget.TextView tvGamePrivacy
            , android.widget.TextView tvGameVersion
            , android.widget.TextView tvInviteContent
            , android.widget.TextView tvUgcContent
            , android.widget.TextView tvUgcTime
            , android.widget.TextView tvUgcTitle
            , com.ss.android.videoshop.mediaview.SimpleMediaView videoMediaView
            , com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView viewGameFiveElements
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnDownloadGame = btnDownloadGame;
        this.deleteImg = deleteImg;
        this.deleteText = deleteText;
        this.ivBack = ivBack;
        this.ivGameExpand = ivGameExpand;
        this.ivGameIcon = ivGameIcon;
        this.ivInviteAvatar = ivInviteAvatar;
        this.ivMenuReport = ivMenuReport;
        this.ivUgcAvatar = ivUgcAvatar;
        this.layoutContent = layoutContent;
        this.layoutError = layoutError;
        this.layoutUgcGameExpandInfo = layoutUgcGameExpandInfo;
        this.line = line;
        this.pbLoading = pbLoading;
        this.tvDetailTitle = tvDetailTitle;
        this.tvGameDesc = tvGameDesc;
        this.tvGameDeveloper = tvGameDeveloper;
        this.tvGameName = tvGameName;
        this.tvGamePermission = tvGamePermission;
        this.tvGamePrivacy = tvGamePrivacy;
        this.tvGameVersion = tvGameVersion;
        this.tvInviteContent = tvInviteContent;
        this.tvUgcContent = tvUgcContent;
        this.tvUgcTime = tvUgcTime;
        this.tvUgcTitle = tvUgcTitle;
        this.videoMediaView = videoMediaView;
        this.viewGameFiveElements = viewGameFiveElements;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
     * layout parameters. The binding is returned in both cases.
     */
    public static ActivityUgcGameDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ugc_game_detail, root, attachToRoot);
    }

    /**
     * Passes no parent and does not attach, so the root view gets no parent-derived layout
     * parameters until the caller adds it somewhere.
     */
    public static ActivityUgcGameDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ugc_game_detail, null, false);
    }

    /**
     * Expects the root view of an inflated activity_ugc_game_detail layout; the result type is
     * inferred from this method's return type.
     */
    public static ActivityUgcGameDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
