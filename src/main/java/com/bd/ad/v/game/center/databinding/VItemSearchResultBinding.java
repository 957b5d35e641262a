/*
 * Abstract binding for the search result item that exposes the eleven views given ids in
 * R.layout.v_item_search_result and two bindable inputs, a best match and a game list item. The
 * concrete subclass implements the two setters and turns whichever input is present into the icon
 * and name it shows. The static factories inflate or bind through DataBindingUtil, which supplies
 * that subclass.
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
 * Views and variables of the v_item_search_result layout.
 */
public abstract class VItemSearchResultBinding extends ViewDataBinding {
    /**
     * Like the fields below, this is set once from the view mapped by id; executeBindings writes
     * none of them.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clGameInfo;
    public final android.view.View divider;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final com.bd.ad.v.game.center.search.view.SearchGameTagView gameTagView;
    public final android.view.View hiddenView;
    public final android.widget.ImageView ivTestLabel;
    public final androidx.recyclerview.widget.RecyclerView rvScreenShots;
    public final android.widget.TextView tvTagHighlight;
    public final com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView gameInfoView;
    public final android.widget.ImageView ivGameNameTag;
    public final android.widget.TextView tvGameTag;
    /**
     * Used only when mGame is null; see the concrete executeBindings.
     */
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch mBestMatch;
    /**
     * Takes precedence over mBestMatch when both are set.
     */
    @Bindable
    protected com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean mGame;

    /**
     * Parameters arrive in the order of the subclass's slot indices 1 to 11, matching its id
     * table.
     */
    protected VItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clGameInfo
            , android.view.View divider
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , com.bd.ad.v.game.center.search.view.SearchGameTagView gameTagView
            , android.view.View hiddenView
            , android.widget.ImageView ivTestLabel
            , androidx.recyclerview.widget.RecyclerView rvScreenShots
            , android.widget.TextView tvTagHighlight
            , com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView gameInfoView
            , android.widget.ImageView ivGameNameTag
            , android.widget.TextView tvGameTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGameInfo = clGameInfo;
        this.divider = divider;
        this.downloadButton = downloadButton;
        this.gameTagView = gameTagView;
        this.hiddenView = hiddenView;
        this.ivTestLabel = ivTestLabel;
        this.rvScreenShots = rvScreenShots;
        this.tvTagHighlight = tvTagHighlight;
        this.gameInfoView = gameInfoView;
        this.ivGameNameTag = ivGameNameTag;
        this.tvGameTag = tvGameTag;
    }

    /**
     * The concrete implementation marks bit 0x1 dirty and schedules a rebind.
     */
    public abstract void setBestMatch(@Nullable com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch bestMatch);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch getBestMatch() {
        return mBestMatch;
    }

    /**
     * The concrete implementation marks bit 0x2 dirty and schedules a rebind.
     */
    public abstract void setGame(@Nullable com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean game);

    @Nullable
    public com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean getGame() {
        return mGame;
    }

    public static VItemSearchResultBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used for layout params; the root is added to it only if attachToRoot is
        // true.
        return DataBindingUtil.inflate(inflater, R.layout.v_item_search_result, root, attachToRoot);
    }

    public static VItemSearchResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_search_result, null, false);
    }

    public static VItemSearchResultBinding bind(View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return DataBindingUtil.bind(view);
    }
}
