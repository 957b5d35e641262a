/*
 * Carries three bindable variables, game, extraGame and ugcPostingInfo, next to nine view
 * references, and provides static helpers that build instances through DataBindingUtil instead of
 * a direct constructor call. The view fields are set once, by the constructor, from the slots the
 * subclass maps. Callers change a variable only through the abstract setters; the subclass
 * implements these by storing the value, flagging it dirty and requesting a rebind. The getters
 * here just return the last stored reference.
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
 * Views and variables of the item_search_result_ugc_game layout.
 */
public abstract class ItemSearchResultUgcGameBinding extends ViewDataBinding {
    public final android.widget.FrameLayout adViewParent;
    public final android.view.View divider;
    public final android.widget.ImageView ivAdLogo;
    public final com.bytedance.msdk.api.format.TTMediaView ttMediaView;
    public final com.bytedance.msdk.api.format.TTNativeAdView ttNativeAdView;
    public final android.widget.TextView tvAdLogo;
    public final android.widget.TextView tvDuration;
    public final android.widget.TextView tvGameTag;
    public final android.widget.TextView tvVideoDuration;
    /**
     * Written only by the subclass setter. getGame returns it as is, and it stays null until a
     * game is set.
     */
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean mGame;
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchExtraGame mExtraGame;
    @Bindable
    protected com.bd.ad.v.game.center.ugc.model.UgcPostingInfo mUgcPostingInfo;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the subclass
     * passes 0.
     */
    protected ItemSearchResultUgcGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout adViewParent
            , android.view.View divider
            , android.widget.ImageView ivAdLogo
            , com.bytedance.msdk.api.format.TTMediaView ttMediaView
            , com.bytedance.msdk.api.format.TTNativeAdView ttNativeAdView
            , android.widget.TextView tvAdLogo
            , android.widget.TextView tvDuration
            , android.widget.TextView tvGameTag
            , android.widget.TextView tvVideoDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewParent = adViewParent;
        this.divider = divider;
        this.ivAdLogo = ivAdLogo;
        this.ttMediaView = ttMediaView;
        this.ttNativeAdView = ttNativeAdView;
        this.tvAdLogo = tvAdLogo;
        this.tvDuration = tvDuration;
        this.tvGameTag = tvGameTag;
        this.tvVideoDuration = tvVideoDuration;
    }

    /**
     * The views change on the later rebind pass, not inside this call.
     */
    public abstract void setGame(@Nullable com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean game);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean getGame() {
        return mGame;
    }

    public abstract void setExtraGame(@Nullable com.bd.ad.v.game.center.search.model.SearchExtraGame extraGame);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchExtraGame getExtraGame() {
        return mExtraGame;
    }

    public abstract void setUgcPostingInfo(@Nullable com.bd.ad.v.game.center.ugc.model.UgcPostingInfo ugcPostingInfo);

    @Nullable
    public com.bd.ad.v.game.center.ugc.model.UgcPostingInfo getUgcPostingInfo() {
        return mUgcPostingInfo;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. A null root is allowed.
     */
    public static ItemSearchResultUgcGameBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_result_ugc_game, root, attachToRoot);
    }

    /**
     * There is no parent, so the inflated root gets no parent layout parameters until it is added
     * to one.
     */
    public static ItemSearchResultUgcGameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_result_ugc_game, null, false);
    }

    /**
     * Returns the binding of a view that was already inflated from this layout.
     */
    public static ItemSearchResultUgcGameBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
