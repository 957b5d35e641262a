/*
 * Holds final references to the views of the activity_game_loading layout and one bindable
 * game-info variable that subclasses turn into view updates. The static inflate and bind factories
 * go through DataBindingUtil, which returns the concrete implementation registered for this
 * layout. The caller inflates or binds first, then sets the game info, and the implementation
 * refreshes the icon on its next binding pass.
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
 * Views and variables of the activity_game_loading layout.
 */
public abstract class ActivityGameLoadingBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the slot the implementation found
     * for that view's id, so it is non-null only if the layout defines that id.
     */
    public final com.bd.ad.v.game.center.ui.barrage.BarrageView barrageView;
    public final android.widget.TextView btnPause;
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView ivGameIcon;
    public final android.widget.ImageView ivLoadingBg;
    public final android.widget.ImageView ivLoadingGif;
    public final android.widget.ImageView ivLoadingMark;
    public final android.widget.LinearLayout layoutBottom;
    public final android.widget.LinearLayout layoutProgress;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTestInform;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView rvGameAttribute;
    public final com.bd.ad.v.game.center.ui.autoScroll.AutoScrollTextView tipsView;
    public final android.widget.TextView tvProgress;
    public final android.widget.TextView tvSpeed;
    public final android.widget.TextView tvSpeedTips;
    public final android.widget.TextView tvTestInform;
    public final android.widget.TextView tvUpdateInfo;
    /**
     * Written only through setGameInfo in the implementation and read by getGameInfo and the
     * binding pass; null means no game is shown and the icon gets a null URL.
     */
    @Bindable
    protected com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo mGameInfo;

    /**
     * _localFieldCount is the number of observable fields the implementation tracks. The loading
     * implementation passes 0 because it observes nothing inside the game info.
     */
    protected ActivityGameLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.ui.barrage.BarrageView barrageView
            , android.widget.TextView btnPause
            , androidx.constraintlayout.widget.ConstraintLayout clContent
            , com.bd.ad.v.game.center.base.ui.NiceImageView ivGameIcon
            , android.widget.ImageView ivLoadingBg
            , android.widget.ImageView ivLoadingGif
            , android.widget.ImageView ivLoadingMark
            , android.widget.LinearLayout layoutBottom
            , android.widget.LinearLayout layoutProgress
            , androidx.constraintlayout.widget.ConstraintLayout layoutTestInform
            , android.widget.ProgressBar progressBar
            , androidx.recyclerview.widget.RecyclerView rvGameAttribute
            , com.bd.ad.v.game.center.ui.autoScroll.AutoScrollTextView tipsView
            , android.widget.TextView tvProgress
            , android.widget.TextView tvSpeed
            , android.widget.TextView tvSpeedTips
            , android.widget.TextView tvTestInform
            , android.widget.TextView tvUpdateInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrageView = barrageView;
        this.btnPause = btnPause;
        this.clContent = clContent;
        this.ivGameIcon = ivGameIcon;
        this.ivLoadingBg = ivLoadingBg;
        this.ivLoadingGif = ivLoadingGif;
        this.ivLoadingMark = ivLoadingMark;
        this.layoutBottom = layoutBottom;
        this.layoutProgress = layoutProgress;
        this.layoutTestInform = layoutTestInform;
        this.progressBar = progressBar;
        this.rvGameAttribute = rvGameAttribute;
        this.tipsView = tipsView;
        this.tvProgress = tvProgress;
        this.tvSpeed = tvSpeed;
        this.tvSpeedTips = tvSpeedTips;
        this.tvTestInform = tvTestInform;
        this.tvUpdateInfo = tvUpdateInfo;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind, so the icon
     * changes on the next frame rather than immediately.
     */
    public abstract void setGameInfo(@Nullable com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo gameInfo);

    @Nullable
    public com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo getGameInfo() {
        // Returns null until setGameInfo has been called, or after it was called with null.
        return mGameInfo;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
     * layout parameters for the top view.
     */
    public static ActivityGameLoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_game_loading, root, attachToRoot);
    }

    public static ActivityGameLoadingBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent means the top view's layout_* attributes have no parent to
        // resolve against.
        return DataBindingUtil.inflate(inflater, R.layout.activity_game_loading, null, false);
    }

    public static ActivityGameLoadingBinding bind(View view) {
        // The view must already be the top view of an inflated activity_game_loading layout; the
        // cast to this type depends on that.
        return DataBindingUtil.bind(view);
    }
}
