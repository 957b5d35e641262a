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
 * Views and variables of the item_search_result_ugc_game layout.
 */
public abstract class ItemSearchResultUgcGameBinding extends ViewDataBinding {
    public final android.widget.TextView adClickButton;
    public final android.widget.FrameLayout adClickLayout;
    public final android.widget.ImageView adCover;
    public final android.widget.FrameLayout adViewParent;
    public final android.view.View divider;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final android.widget.FrameLayout extraGameLayout;
    public final android.view.View gameInfoView;
    public final android.widget.ImageView ivAdIcon;
    public final android.widget.ImageView ivAdLogo;
    public final android.widget.ImageView ivGameNameTag;
    public final androidx.recyclerview.widget.RecyclerView rvAdIcon;
    public final android.view.View ttMediaView;
    public final android.view.View ttNativeAdView;
    public final android.widget.TextView tvAdDesc;
    public final android.widget.ImageView tvAdLogo;
    public final android.widget.TextView tvAdName;
    public final android.widget.TextView tvDuration;
    public final android.widget.TextView tvGameTag;
    public final android.widget.TextView tvRecommend;
    public final android.widget.TextView tvVideoDuration;
    @Bindable
    protected java.lang.Object mExtraGame;
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean mGame;

    protected ItemSearchResultUgcGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView adClickButton
            , android.widget.FrameLayout adClickLayout
            , android.widget.ImageView adCover
            , android.widget.FrameLayout adViewParent
            , android.view.View divider
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , android.widget.FrameLayout extraGameLayout
            , android.view.View gameInfoView
            , android.widget.ImageView ivAdIcon
            , android.widget.ImageView ivAdLogo
            , android.widget.ImageView ivGameNameTag
            , androidx.recyclerview.widget.RecyclerView rvAdIcon
            , android.view.View ttMediaView
            , android.view.View ttNativeAdView
            , android.widget.TextView tvAdDesc
            , android.widget.ImageView tvAdLogo
            , android.widget.TextView tvAdName
            , android.widget.TextView tvDuration
            , android.widget.TextView tvGameTag
            , android.widget.TextView tvRecommend
            , android.widget.TextView tvVideoDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adClickButton = adClickButton;
        this.adClickLayout = adClickLayout;
        this.adCover = adCover;
        this.adViewParent = adViewParent;
        this.divider = divider;
        this.downloadButton = downloadButton;
        this.extraGameLayout = extraGameLayout;
        this.gameInfoView = gameInfoView;
        this.ivAdIcon = ivAdIcon;
        this.ivAdLogo = ivAdLogo;
        this.ivGameNameTag = ivGameNameTag;
        this.rvAdIcon = rvAdIcon;
        this.ttMediaView = ttMediaView;
        this.ttNativeAdView = ttNativeAdView;
        this.tvAdDesc = tvAdDesc;
        this.tvAdLogo = tvAdLogo;
        this.tvAdName = tvAdName;
        this.tvDuration = tvDuration;
        this.tvGameTag = tvGameTag;
        this.tvRecommend = tvRecommend;
        this.tvVideoDuration = tvVideoDuration;
    }

    public abstract void setExtraGame(@Nullable java.lang.Object extraGame);

    @Nullable
    public java.lang.Object getExtraGame() {
        return mExtraGame;
    }

    public abstract void setGame(@Nullable com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean game);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean getGame() {
        return mGame;
    }

    public static ItemSearchResultUgcGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_result_ugc_game, root, attachToRoot);
    }

    public static ItemSearchResultUgcGameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_result_ugc_game, null, false);
    }

    public static ItemSearchResultUgcGameBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
