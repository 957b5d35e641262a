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
 * Views and variables of the v_item_search_result layout.
 */
public abstract class VItemSearchResultBinding extends ViewDataBinding {
    public final android.widget.TextView adCreativeButton;
    public final android.view.View adDescription;
    public final android.view.View adDislike;
    public final android.widget.ImageView adIcon;
    public final android.widget.ImageView adImage;
    public final android.view.View adLogo;
    public final android.view.View adRating;
    public final android.view.View adRoot;
    public final android.view.View adSource;
    public final android.widget.TextView adTitle;
    public final android.widget.FrameLayout adVideoContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout clGameInfo;
    public final android.view.View divider;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final android.widget.FrameLayout extraGameLayout;
    public final com.bd.ad.v.game.center.classify.view.GameTagHeaderView gameTagView;
    public final android.view.View hiddenView;
    public final android.widget.ImageView ivTestLabel;
    public final androidx.recyclerview.widget.RecyclerView rvRecommendGames;
    public final androidx.recyclerview.widget.RecyclerView rvScreenShots;
    public final android.widget.TextView tvTagHighlight;
    public final android.widget.TextView tvVideoDuration;
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch mBestMatch;
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchExtraGame mExtraGame;
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean mGame;
    @Bindable
    protected java.lang.Object mTitle;
    @Bindable
    protected com.bd.ad.v.game.center.ugc.model.UgcPostingInfo mUgcPostingInfo;

    protected VItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView adCreativeButton
            , android.view.View adDescription
            , android.view.View adDislike
            , android.widget.ImageView adIcon
            , android.widget.ImageView adImage
            , android.view.View adLogo
            , android.view.View adRating
            , android.view.View adRoot
            , android.view.View adSource
            , android.widget.TextView adTitle
            , android.widget.FrameLayout adVideoContainer
            , androidx.constraintlayout.widget.ConstraintLayout clGameInfo
            , android.view.View divider
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , android.widget.FrameLayout extraGameLayout
            , com.bd.ad.v.game.center.classify.view.GameTagHeaderView gameTagView
            , android.view.View hiddenView
            , android.widget.ImageView ivTestLabel
            , androidx.recyclerview.widget.RecyclerView rvRecommendGames
            , androidx.recyclerview.widget.RecyclerView rvScreenShots
            , android.widget.TextView tvTagHighlight
            , android.widget.TextView tvVideoDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adCreativeButton = adCreativeButton;
        this.adDescription = adDescription;
        this.adDislike = adDislike;
        this.adIcon = adIcon;
        this.adImage = adImage;
        this.adLogo = adLogo;
        this.adRating = adRating;
        this.adRoot = adRoot;
        this.adSource = adSource;
        this.adTitle = adTitle;
        this.adVideoContainer = adVideoContainer;
        this.clGameInfo = clGameInfo;
        this.divider = divider;
        this.downloadButton = downloadButton;
        this.extraGameLayout = extraGameLayout;
        this.gameTagView = gameTagView;
        this.hiddenView = hiddenView;
        this.ivTestLabel = ivTestLabel;
        this.rvRecommendGames = rvRecommendGames;
        this.rvScreenShots = rvScreenShots;
        this.tvTagHighlight = tvTagHighlight;
        this.tvVideoDuration = tvVideoDuration;
    }

    public abstract void setBestMatch(@Nullable com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch bestMatch);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch getBestMatch() {
        return mBestMatch;
    }

    public abstract void setExtraGame(@Nullable com.bd.ad.v.game.center.search.model.SearchExtraGame extraGame);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchExtraGame getExtraGame() {
        return mExtraGame;
    }

    public abstract void setGame(@Nullable com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean game);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean getGame() {
        return mGame;
    }

    public abstract void setTitle(@Nullable java.lang.Object title);

    @Nullable
    public java.lang.Object getTitle() {
        return mTitle;
    }

    public abstract void setUgcPostingInfo(@Nullable com.bd.ad.v.game.center.ugc.model.UgcPostingInfo ugcPostingInfo);

    @Nullable
    public com.bd.ad.v.game.center.ugc.model.UgcPostingInfo getUgcPostingInfo() {
        return mUgcPostingInfo;
    }

    public static VItemSearchResultBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_search_result, root, attachToRoot);
    }

    public static VItemSearchResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_search_result, null, false);
    }

    public static VItemSearchResultBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
