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
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadBtn;
    public final android.widget.ImageView flagIv;
    public final android.widget.TextView flagTv;
    public final androidx.constraintlayout.widget.ConstraintLayout flagTvParent;
    public final android.widget.ImageView ivCardMark;
    public final com.bd.ad.v.game.center.view.NiceImageView gameIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBigGameInfo;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCardMark;
    public final com.ss.android.videoshop.mediaview.SimpleMediaView mediaView;
    public final android.widget.ImageView starIcon;
    public final android.widget.Space subscriptSpace;
    public final android.widget.TextView tvCardMark;
    public final android.widget.TextView tvGameDesc;
    public final android.widget.ImageView tvGameFreeplayLabel;
    public final android.widget.TextView itemDescribeView;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView12 gameNameView;
    @Bindable
    protected com.bd.ad.v.game.center.home.model.bean.GameCardBean mGameCard;

    protected VHomeHorizontalVideoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout cardLayout
            , com.bd.ad.v.game.center.view.DownloadButton downloadBtn
            , android.widget.ImageView flagIv
            , android.widget.TextView flagTv
            , androidx.constraintlayout.widget.ConstraintLayout flagTvParent
            , android.widget.ImageView ivCardMark
            , com.bd.ad.v.game.center.view.NiceImageView gameIcon
            , androidx.constraintlayout.widget.ConstraintLayout layoutBigGameInfo
            , androidx.constraintlayout.widget.ConstraintLayout layoutCardMark
            , com.ss.android.videoshop.mediaview.SimpleMediaView mediaView
            , android.widget.ImageView starIcon
            , android.widget.Space subscriptSpace
            , android.widget.TextView tvCardMark
            , android.widget.TextView tvGameDesc
            , android.widget.ImageView tvGameFreeplayLabel
            , android.widget.TextView itemDescribeView
            , com.bd.ad.v.game.center.common.view.VMediumTextView12 gameNameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.downloadBtn = downloadBtn;
        this.flagIv = flagIv;
        this.flagTv = flagTv;
        this.flagTvParent = flagTvParent;
        this.ivCardMark = ivCardMark;
        this.gameIcon = gameIcon;
        this.layoutBigGameInfo = layoutBigGameInfo;
        this.layoutCardMark = layoutCardMark;
        this.mediaView = mediaView;
        this.starIcon = starIcon;
        this.subscriptSpace = subscriptSpace;
        this.tvCardMark = tvCardMark;
        this.tvGameDesc = tvGameDesc;
        this.tvGameFreeplayLabel = tvGameFreeplayLabel;
        this.itemDescribeView = itemDescribeView;
        this.gameNameView = gameNameView;
    }

    public abstract void setGameCard(@Nullable com.bd.ad.v.game.center.home.model.bean.GameCardBean gameCard);

    @Nullable
    public com.bd.ad.v.game.center.home.model.bean.GameCardBean getGameCard() {
        return mGameCard;
    }

    public static VHomeHorizontalVideoItemLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_home_horizontal_video_item_layout, root, attachToRoot);
    }

    public static VHomeHorizontalVideoItemLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_home_horizontal_video_item_layout, null, false);
    }

    public static VHomeHorizontalVideoItemLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields.
        return false;
    }
}
