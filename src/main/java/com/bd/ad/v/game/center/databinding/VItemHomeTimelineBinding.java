/*
 * Exposes the v_item_home_timeline layout with direct references to six child views: a cover
 * image, a download button, a game summary view, an icon, a game-name text and a video layout. The
 * constructor stores the views the subclass has mapped. The inflate and bind methods build or
 * attach the binding through DataBindingUtil. No variables are declared, so the binding writes no
 * data into these views.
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
 * Views and variables of the v_item_home_timeline layout.
 */
public abstract class VItemHomeTimelineBinding extends ViewDataBinding {
    public final android.widget.ImageView cover;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView gameSummaryView;
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvGameName;
    public final com.ss.android.videoshop.mediaview.VideoPatchLayout video;

    /**
     * Each view argument is stored in the final field of the same name, so the references cannot
     * change after construction.
     */
    protected VItemHomeTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView cover
            , com.bd.ad.v.game.center.view.DownloadButton downloadButton
            , com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView gameSummaryView
            , android.widget.ImageView ivIcon
            , android.widget.TextView tvGameName
            , com.ss.android.videoshop.mediaview.VideoPatchLayout video
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.downloadButton = downloadButton;
        this.gameSummaryView = gameSummaryView;
        this.ivIcon = ivIcon;
        this.tvGameName = tvGameName;
        this.video = video;
    }

    /**
     * With attachToRoot false, root still supplies layout parameters for the inflated item, but
     * the item is not added to it.
     */
    public static VItemHomeTimelineBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_home_timeline, root, attachToRoot);
    }

    public static VItemHomeTimelineBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_item_home_timeline, null, false);
    }

    /**
     * Returns a binding for a view previously inflated from v_item_home_timeline.
     */
    public static VItemHomeTimelineBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
