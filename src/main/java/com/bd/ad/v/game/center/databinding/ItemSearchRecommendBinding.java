/*
 * Exposes the eight id'd views of the item_search_recommend layout and two bindable variables: an
 * extra game and a game list item. A subclass receives the views through the protected constructor
 * and must implement both setters. The getters return the protected fields, which only subclasses
 * assign. Instances come from DataBindingUtil, either by inflating the layout or by binding an
 * existing view.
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
 * Views and variables of the item_search_recommend layout.
 */
public abstract class ItemSearchRecommendBinding extends ViewDataBinding {
    public final android.widget.FrameLayout adViewParent;
    public final android.widget.ImageView ivAdLogo;
    public final androidx.recyclerview.widget.RecyclerView rvAdIcon;
    public final com.bytedance.msdk.api.format.TTMediaView ttMediaView;
    public final com.bytedance.msdk.api.format.TTNativeAdView ttNativeAdView;
    public final android.widget.TextView tvAdLogo;
    public final android.widget.TextView tvRecommend;
    public final android.widget.TextView tvWord;
    /**
     * Backing field for getExtraGame. Only a subclass can assign it, and it stays null until one
     * does.
     */
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchExtraGame mExtraGame;
    /**
     * Backing field for getGame. It is written by the subclass's setGame, and null means no game
     * has been set.
     */
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean mGame;

    protected ItemSearchRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout adViewParent
            , android.widget.ImageView ivAdLogo
            , androidx.recyclerview.widget.RecyclerView rvAdIcon
            , com.bytedance.msdk.api.format.TTMediaView ttMediaView
            , com.bytedance.msdk.api.format.TTNativeAdView ttNativeAdView
            , android.widget.TextView tvAdLogo
            , android.widget.TextView tvRecommend
            , android.widget.TextView tvWord
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewParent = adViewParent;
        this.ivAdLogo = ivAdLogo;
        this.rvAdIcon = rvAdIcon;
        this.ttMediaView = ttMediaView;
        this.ttNativeAdView = ttNativeAdView;
        this.tvAdLogo = tvAdLogo;
        this.tvRecommend = tvRecommend;
        this.tvWord = tvWord;
    }

    /**
     * Takes null. getExtraGame reads mExtraGame, so an implementation must store the value there
     * for the getter to return it.
     */
    public abstract void setExtraGame(@Nullable com.bd.ad.v.game.center.search.model.SearchExtraGame extraGame);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchExtraGame getExtraGame() {
        return mExtraGame;
    }

    /**
     * An implementation must keep the value in mGame, because getGame returns that field and
     * nothing else.
     */
    public abstract void setGame(@Nullable com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean game);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean getGame() {
        return mGame;
    }

    public static ItemSearchRecommendBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_search_recommend, with root giving layout params. When attachToRoot is
        // true, the result is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_search_recommend, root, attachToRoot);
    }

    public static ItemSearchRecommendBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_recommend, null, false);
    }

    public static ItemSearchRecommendBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
