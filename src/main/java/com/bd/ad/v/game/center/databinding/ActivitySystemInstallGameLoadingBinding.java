/*
 * Holds typed references to the views of the activity_system_install_game_loading layout: a
 * barrage view, an animating box image, a progress bar with progress and speed texts, a tag list,
 * and test-inform and update texts. It declares one bindable Object variable, gameInfo, whose
 * setter the concrete subclass implements. The static methods inflate or attach the layout through
 * DataBindingUtil.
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
 * Views and variables of the activity_system_install_game_loading layout.
 */
public abstract class ActivitySystemInstallGameLoadingBinding extends ViewDataBinding {
    /**
     * Every field here is a plain view, some of them custom classes from this app's ui.barrage and
     * view packages; there are no nested bindings.
     */
    public final com.bd.ad.v.game.center.ui.barrage.BarrageView barrageView;
    public final com.bd.ad.v.game.center.view.AnimatingImageView ivBox;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivFloat;
    public final android.widget.FrameLayout layoutDetail;
    public final android.widget.FrameLayout layoutGameInfo;
    public final android.view.View loadingCard;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView rvGameTags;
    public final android.widget.FrameLayout testInformLayout;
    public final android.widget.TextView tvLoadingTip;
    public final android.widget.TextView tvProgress;
    public final android.widget.TextView tvSpeed;
    public final android.widget.TextView tvSpeedLabel;
    public final android.widget.TextView tvTestInform;
    public final android.widget.TextView tvUpdateInfo;
    /**
     * Typed Object, so the base accepts any value without a type check.
     */
    @Bindable
    protected java.lang.Object mGameInfo;

    /**
     * The base stores each view exactly as passed; _localFieldCount sizes the observed-field
     * tracking in ViewDataBinding.
     */
    protected ActivitySystemInstallGameLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.ui.barrage.BarrageView barrageView
            , com.bd.ad.v.game.center.view.AnimatingImageView ivBox
            , android.widget.ImageView ivClose
            , android.widget.ImageView ivFloat
            , android.widget.FrameLayout layoutDetail
            , android.widget.FrameLayout layoutGameInfo
            , android.view.View loadingCard
            , android.widget.ProgressBar progressBar
            , androidx.recyclerview.widget.RecyclerView rvGameTags
            , android.widget.FrameLayout testInformLayout
            , android.widget.TextView tvLoadingTip
            , android.widget.TextView tvProgress
            , android.widget.TextView tvSpeed
            , android.widget.TextView tvSpeedLabel
            , android.widget.TextView tvTestInform
            , android.widget.TextView tvUpdateInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrageView = barrageView;
        this.ivBox = ivBox;
        this.ivClose = ivClose;
        this.ivFloat = ivFloat;
        this.layoutDetail = layoutDetail;
        this.layoutGameInfo = layoutGameInfo;
        this.loadingCard = loadingCard;
        this.progressBar = progressBar;
        this.rvGameTags = rvGameTags;
        this.testInformLayout = testInformLayout;
        this.tvLoadingTip = tvLoadingTip;
        this.tvProgress = tvProgress;
        this.tvSpeed = tvSpeed;
        this.tvSpeedLabel = tvSpeedLabel;
        this.tvTestInform = tvTestInform;
        this.tvUpdateInfo = tvUpdateInfo;
    }

    /**
     * Implemented by the subclass. getGameInfo returns the stored value, which is null until a
     * value is set.
     */
    public abstract void setGameInfo(@Nullable java.lang.Object gameInfo);

    @Nullable
    public java.lang.Object getGameInfo() {
        return mGameInfo;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, also receives the inflated
     * view.
     */
    public static ActivitySystemInstallGameLoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_system_install_game_loading, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout parameters until it is added
     * somewhere.
     */
    public static ActivitySystemInstallGameLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_system_install_game_loading, null, false);
    }

    /**
     * view must be the root of an activity_system_install_game_loading layout for the result to be
     * of this type.
     */
    public static ActivitySystemInstallGameLoadingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
