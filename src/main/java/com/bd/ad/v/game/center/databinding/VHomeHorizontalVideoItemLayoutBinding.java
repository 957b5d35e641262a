/*
 * Declares the binding for a card layout built around a SimpleMediaView and a DownloadButton:
 * seventeen views picked out by id and one bindable GameCardBean. The concrete subclass passes the
 * views to the protected constructor, which stores each in a final field, and implements
 * setGameCard to store the card in mGameCard for getGameCard. onFieldChange is implemented at this
 * level, so the subclass need not supply it.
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
 * Views and variables of the v_home_horizontal_video_item_layout layout.
 */
public abstract class VHomeHorizontalVideoItemLayoutBinding extends ViewDataBinding {
    /**
     * All view fields are final and set once in the constructor, so they keep pointing at the
     * views of the one inflated tree for the binding's lifetime.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final android.widget.ImageView flagIcon;
    public final android.widget.TextView flagTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout flagLayout;
    public final android.widget.ImageView tagIcon;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView gameIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBigGameInfo;
    public final androidx.constraintlayout.widget.ConstraintLayout tagLayout;
    public final com.ss.android.videoshop.mediaview.SimpleMediaView mediaView;
    public final android.widget.ImageView starIcon;
    public final android.widget.Space subscriptSpace;
    public final android.widget.TextView tagTitle;
    public final android.widget.TextView contentText;
    /**
     * Typed as ImageView despite the tv prefix, so only ImageView methods apply to it.
     */
    public final android.widget.ImageView tvGameFreeplayLabel;
    public final android.widget.TextView itemDescribeView;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView12 gameNameView;
    @Bindable
    protected com.bd.ad.v.game.center.home.model.bean.GameCardBean mGameCard;

    /**
     * Each argument is stored as given, so the subclass must pass the views in exactly this order;
     * the three ConstraintLayouts and several TextViews share types, so a swap would still compile
     * and bind the wrong views.
     */
    protected VHomeHorizontalVideoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout cardLayout
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , android.widget.ImageView flagIcon
            , android.widget.TextView flagTitle
            , androidx.constraintlayout.widget.ConstraintLayout flagLayout
            , android.widget.ImageView tagIcon
            , com.bd.ad.v.game.center.base.ui.NiceImageView gameIcon
            , androidx.constraintlayout.widget.ConstraintLayout layoutBigGameInfo
            , androidx.constraintlayout.widget.ConstraintLayout tagLayout
            , com.ss.android.videoshop.mediaview.SimpleMediaView mediaView
            , android.widget.ImageView starIcon
            , android.widget.Space subscriptSpace
            , android.widget.TextView tagTitle
            , android.widget.TextView contentText
            , android.widget.ImageView tvGameFreeplayLabel
            , android.widget.TextView itemDescribeView
            , com.bd.ad.v.game.center.common.view.VMediumTextView12 gameNameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.downloadButton = downloadButton;
        this.flagIcon = flagIcon;
        this.flagTitle = flagTitle;
        this.flagLayout = flagLayout;
        this.tagIcon = tagIcon;
        this.gameIcon = gameIcon;
        this.layoutBigGameInfo = layoutBigGameInfo;
        this.tagLayout = tagLayout;
        this.mediaView = mediaView;
        this.starIcon = starIcon;
        this.subscriptSpace = subscriptSpace;
        this.tagTitle = tagTitle;
        this.contentText = contentText;
        this.tvGameFreeplayLabel = tvGameFreeplayLabel;
        this.itemDescribeView = itemDescribeView;
        this.gameNameView = gameNameView;
    }

    /**
     * An implementation must store the card in mGameCard, since getGameCard reads only that field.
     */
    public abstract void setGameCard(@Nullable com.bd.ad.v.game.center.home.model.bean.GameCardBean gameCard);

    @Nullable
    public com.bd.ad.v.game.center.home.model.bean.GameCardBean getGameCard() {
        // Returns the card set last, or null if none was set.
        return mGameCard;
    }

    public static VHomeHorizontalVideoItemLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_home_horizontal_video_item_layout, root, attachToRoot);
    }

    public static VHomeHorizontalVideoItemLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.v_home_horizontal_video_item_layout, null, false);
    }

    public static VHomeHorizontalVideoItemLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    /**
     * Returning false tells the base class that a change to an observed object needs no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields.
        return false;
    }
}
