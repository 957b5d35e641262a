/*
 * Pairs eleven ad view references with two bindable variables, extraGame and game, and offers
 * inflate and bind helpers that go through DataBindingUtil. The view fields are fixed at
 * construction. The variables are protected fields that change only through the abstract setters,
 * which an implementing class provides, and the getters return them as is. How a new value reaches
 * the views is decided entirely by that implementing class.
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
 * Views and variables of the item_sug_search_feed_ad layout.
 */
public abstract class ItemSugSearchFeedAdBinding extends ViewDataBinding {
    public final android.widget.TextView adClickButton;
    public final android.widget.FrameLayout adClickLayout;
    public final android.widget.ImageView adCover;
    public final android.widget.FrameLayout adViewParent;
    public final android.widget.ImageView ivAdIcon;
    public final android.widget.ImageView ivAdLogo;
    public final com.bytedance.msdk.api.format.TTMediaView ttMediaView;
    public final com.bytedance.msdk.api.format.TTNativeAdView ttNativeAdView;
    public final android.widget.TextView tvAdDesc;
    public final android.widget.TextView tvAdLogo;
    public final android.widget.TextView tvAdName;
    /**
     * Holds whatever setExtraGame last stored; getExtraGame returns that same reference.
     */
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchExtraGame mExtraGame;
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean mGame;

    /**
     * The eleven views arrive in alphabetical order of field name and are stored as given.
     */
    protected ItemSugSearchFeedAdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView adClickButton
            , android.widget.FrameLayout adClickLayout
            , android.widget.ImageView adCover
            , android.widget.FrameLayout adViewParent
            , android.widget.ImageView ivAdIcon
            , android.widget.ImageView ivAdLogo
            , com.bytedance.msdk.api.format.TTMediaView ttMediaView
            , com.bytedance.msdk.api.format.TTNativeAdView ttNativeAdView
            , android.widget.TextView tvAdDesc
            , android.widget.TextView tvAdLogo
            , android.widget.TextView tvAdName
    ) {
        // _localFieldCount goes to the base class, which tracks that many observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.adClickButton = adClickButton;
        this.adClickLayout = adClickLayout;
        this.adCover = adCover;
        this.adViewParent = adViewParent;
        this.ivAdIcon = ivAdIcon;
        this.ivAdLogo = ivAdLogo;
        this.ttMediaView = ttMediaView;
        this.ttNativeAdView = ttNativeAdView;
        this.tvAdDesc = tvAdDesc;
        this.tvAdLogo = tvAdLogo;
        this.tvAdName = tvAdName;
    }

    /**
     * Abstract: storing the value and any rebind are left to the implementing class.
     */
    public abstract void setExtraGame(@Nullable com.bd.ad.v.game.center.search.model.SearchExtraGame extraGame);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchExtraGame getExtraGame() {
        return mExtraGame;
    }

    /**
     * Same contract as setExtraGame: the implementing class decides how the new game reaches the
     * views.
     */
    public abstract void setGame(@Nullable com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean game);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean getGame() {
        return mGame;
    }

    /**
     * Inflates item_sug_search_feed_ad and returns its binding; with attachToRoot true the new
     * view is added to root.
     */
    public static ItemSugSearchFeedAdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_sug_search_feed_ad, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static ItemSugSearchFeedAdBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_sug_search_feed_ad, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout.
     */
    public static ItemSugSearchFeedAdBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
