/*
 * Exposes seven views of one card layout as typed fields and offers static factories that inflate
 * or bind that layout. The inflate overloads and bind return a concrete subclass built by the data
 * binding library. That subclass looks up the views by id and hands them to the protected
 * constructor, which stores each one once. Callers then read the fields directly instead of
 * searching the view tree.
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
 * Views and variables of the item_float_ball_double_video_card_opt layout.
 */
public abstract class ItemFloatBallDoubleVideoCardOptBinding extends ViewDataBinding {
    /**
     * Each field is final and set only in the constructor, so a caller can keep these references
     * for the life of the binding.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout cardRootCl;
    public final android.widget.ImageView cover;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadBtn;
    public final com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView gameInfoView;
    public final android.widget.ImageView ivGameIcon;
    public final android.widget.TextView tvGameName;
    public final android.widget.TextView tvGameScore;

    /**
     * Receives views already found in the inflated tree, in the same order as the fields. It
     * passes the component, root and observed-field count to the base class before storing the
     * views.
     */
    protected ItemFloatBallDoubleVideoCardOptBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout cardRootCl
            , android.widget.ImageView cover
            , com.bd.ad.v.game.center.view.DownloadButton downloadBtn
            , com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView gameInfoView
            , android.widget.ImageView ivGameIcon
            , android.widget.TextView tvGameName
            , android.widget.TextView tvGameScore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRootCl = cardRootCl;
        this.cover = cover;
        this.downloadBtn = downloadBtn;
        this.gameInfoView = gameInfoView;
        this.ivGameIcon = ivGameIcon;
        this.tvGameName = tvGameName;
        this.tvGameScore = tvGameScore;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    public static ItemFloatBallDoubleVideoCardOptBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_float_ball_double_video_card_opt, root, attachToRoot);
    }

    /**
     * Inflates with no parent and no attachment, so the returned root has no parent layout
     * parameters and the caller must add it to a container.
     */
    public static ItemFloatBallDoubleVideoCardOptBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_float_ball_double_video_card_opt, null, false);
    }

    /**
     * Wraps a view already inflated from this layout rather than creating a new tree.
     */
    public static ItemFloatBallDoubleVideoCardOptBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
