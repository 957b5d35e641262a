/*
 * Exposes seven views of a video card layout as typed fields, including a video container and a
 * download button, and offers static factories to inflate the layout or bind an existing view. The
 * concrete subclass returned by the data binding library looks the views up by id and passes them,
 * in declaration order, to the protected constructor, which stores each one once.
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
 * Views and variables of the item_float_ball_triple_video_card layout.
 */
public abstract class ItemFloatBallTripleVideoCardBinding extends ViewDataBinding {
    /**
     * The fields are final and set only in the constructor, so these references stay fixed for the
     * life of the binding.
     */
    public final com.bd.ad.v.game.center.view.DownloadButton btnOpenGame;
    public final android.widget.ImageView cover;
    public final com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView gameSummaryView;
    public final android.widget.ImageView ivGameIcon;
    public final android.widget.TextView tvGameName;
    public final android.widget.TextView tvGameScore;
    public final com.ss.android.videoshop.mediaview.VideoPatchLayout video;

    /**
     * The arguments are matched to fields by position, so this order must stay the same as the
     * subclass's casts.
     */
    protected ItemFloatBallTripleVideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.view.DownloadButton btnOpenGame
            , android.widget.ImageView cover
            , com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView gameSummaryView
            , android.widget.ImageView ivGameIcon
            , android.widget.TextView tvGameName
            , android.widget.TextView tvGameScore
            , com.ss.android.videoshop.mediaview.VideoPatchLayout video
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpenGame = btnOpenGame;
        this.cover = cover;
        this.gameSummaryView = gameSummaryView;
        this.ivGameIcon = ivGameIcon;
        this.tvGameName = tvGameName;
        this.tvGameScore = tvGameScore;
        this.video = video;
    }

    public static ItemFloatBallTripleVideoCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the tree is not added to
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.item_float_ball_triple_video_card, root, attachToRoot);
    }

    public static ItemFloatBallTripleVideoCardBinding inflate(LayoutInflater inflater) {
        // The result is a detached root with no parent layout parameters, which the caller must
        // add to a container.
        return DataBindingUtil.inflate(inflater, R.layout.item_float_ball_triple_video_card, null, false);
    }

    public static ItemFloatBallTripleVideoCardBinding bind(View view) {
        // Wraps a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
