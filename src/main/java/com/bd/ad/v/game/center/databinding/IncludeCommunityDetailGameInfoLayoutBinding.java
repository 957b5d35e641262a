/*
 * Gives typed access to the include_community_detail_game_info_layout layout: twelve views held as
 * public final fields and one bindable GameSummaryBean. The subclass passes the views in
 * constructor order and implements setGameSummary, while getGameSummary returns mGameSummary as
 * stored. Instances come from the static inflate and bind methods, which delegate to
 * DataBindingUtil for the concrete class.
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
 * Views and variables of the include_community_detail_game_info_layout layout.
 */
public abstract class IncludeCommunityDetailGameInfoLayoutBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.view.SubscriptTextView subscriptView;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final android.widget.TextView introView;
    public final android.widget.TextView nameView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.LinearLayout gameStatView;
    public final android.widget.TextView scoreView;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView iconView;
    public final com.bd.ad.v.game.center.base.ui.FlowLayout tagsLayout;
    public final com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView viewGameFiveElements;
    public final android.view.View gameReviewDivider;
    public final android.widget.FrameLayout downloadLayout;
    @Bindable
    protected com.bd.ad.v.game.center.model.GameSummaryBean mGameSummary;

    /**
     * Parameters are positional. downloadLayout comes last here even though it is stored second
     * below, so callers must follow this list and not the assignment order. Several TextViews sit
     * side by side, so a swap among introView, nameView and scoreView would still compile.
     */
    protected IncludeCommunityDetailGameInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.view.SubscriptTextView subscriptView
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , android.widget.TextView introView
            , android.widget.TextView nameView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.LinearLayout gameStatView
            , android.widget.TextView scoreView
            , com.bd.ad.v.game.center.base.ui.NiceImageView iconView
            , com.bd.ad.v.game.center.base.ui.FlowLayout tagsLayout
            , com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView viewGameFiveElements
            , android.view.View gameReviewDivider
            , android.widget.FrameLayout downloadLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptView = subscriptView;
        // The order of assignments does not matter, because each final field is set exactly once
        // before the constructor returns.
        this.downloadLayout = downloadLayout;
        this.downloadButton = downloadButton;
        this.introView = introView;
        this.nameView = nameView;
        this.rootLayout = rootLayout;
        this.gameStatView = gameStatView;
        this.scoreView = scoreView;
        this.iconView = iconView;
        this.tagsLayout = tagsLayout;
        this.viewGameFiveElements = viewGameFiveElements;
        this.gameReviewDivider = gameReviewDivider;
    }

    /**
     * Abstract, so the concrete binding controls how the bean reaches the views.
     */
    public abstract void setGameSummary(@Nullable com.bd.ad.v.game.center.model.GameSummaryBean gameSummary);

    @Nullable
    public com.bd.ad.v.game.center.model.GameSummaryBean getGameSummary() {
        // Returns the stored reference itself, so changes made through it affect the bean the
        // binding holds.
        return mGameSummary;
    }

    public static IncludeCommunityDetailGameInfoLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_detail_game_info_layout, root, attachToRoot);
    }

    /**
     * Detached inflation: no parent and no parent layout params, so the caller attaches the root.
     */
    public static IncludeCommunityDetailGameInfoLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_detail_game_info_layout, null, false);
    }

    /**
     * Wraps an existing view of this layout instead of inflating one.
     */
    public static IncludeCommunityDetailGameInfoLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
