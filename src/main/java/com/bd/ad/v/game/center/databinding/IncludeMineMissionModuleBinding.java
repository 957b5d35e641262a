/*
 * Exposes the views of the mine mission module layout as public final fields: a promotion banner,
 * three tiles for mission, exchange and activity, each with an icon, title and intro text, and a
 * red dot view. It also holds two bindable variables, an Activity and a MineViewModel, which only
 * a subclass can set. The getters return whatever was last stored, and the concrete subclass reads
 * both values when a tile is clicked.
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
 * Views and variables of the include_mine_mission_module layout.
 */
public abstract class IncludeMineMissionModuleBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.view.BannerView bannerPromote;
    public final android.widget.ImageView ivActivityIcon;
    public final android.widget.ImageView ivExchangeIcon;
    public final android.widget.ImageView ivMissionIcon;
    /**
     * These three FrameLayouts are the clickable tiles that the concrete binding gives its click
     * listeners.
     */
    public final android.widget.FrameLayout layoutActivity;
    public final android.widget.FrameLayout layoutExchange;
    public final android.widget.FrameLayout layoutMission;
    public final android.widget.TextView tvActivityIntro;
    public final android.widget.TextView tvActivityTitle;
    public final android.widget.TextView tvExchangeIntro;
    public final android.widget.TextView tvExchangeTitle;
    public final android.widget.TextView tvMissionIntro;
    public final android.widget.TextView tvMissionTitle;
    /**
     * A plain View, not a text or image widget; neither this class nor its subclass writes to it,
     * so callers change it through this field.
     */
    public final android.view.View viewMissionRedDot;

    /**
     * Protected so that only subclasses write it; the subclass setter also marks a dirty bit and
     * notifies observers of BR.activity.
     */
    @Bindable
    protected android.app.Activity mActivity;
    /**
     * Written by the subclass setter, which marks its own dirty bit and notifies observers of
     * BR.viewModel.
     */
    @Bindable
    protected com.bd.ad.v.game.center.mine.viewModel.MineViewModel mViewModel;

    /**
     * Receives views already cast from the mapped bindings array and keeps them in final fields;
     * the parameter order must match the slot indexes the subclass passes.
     */
    protected IncludeMineMissionModuleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.view.BannerView bannerPromote
            , android.widget.ImageView ivActivityIcon
            , android.widget.ImageView ivExchangeIcon
            , android.widget.ImageView ivMissionIcon
            , android.widget.FrameLayout layoutActivity
            , android.widget.FrameLayout layoutExchange
            , android.widget.FrameLayout layoutMission
            , android.widget.TextView tvActivityIntro
            , android.widget.TextView tvActivityTitle
            , android.widget.TextView tvExchangeIntro
            , android.widget.TextView tvExchangeTitle
            , android.widget.TextView tvMissionIntro
            , android.widget.TextView tvMissionTitle
            , android.view.View viewMissionRedDot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerPromote = bannerPromote;
        this.ivActivityIcon = ivActivityIcon;
        this.ivExchangeIcon = ivExchangeIcon;
        this.ivMissionIcon = ivMissionIcon;
        this.layoutActivity = layoutActivity;
        this.layoutExchange = layoutExchange;
        this.layoutMission = layoutMission;
        this.tvActivityIntro = tvActivityIntro;
        this.tvActivityTitle = tvActivityTitle;
        this.tvExchangeIntro = tvExchangeIntro;
        this.tvExchangeTitle = tvExchangeTitle;
        this.tvMissionIntro = tvMissionIntro;
        this.tvMissionTitle = tvMissionTitle;
        this.viewMissionRedDot = viewMissionRedDot;
    }

    /**
     * The Activity is stored as given and handed unchanged to the view model's click handlers, so
     * it may be null.
     */
    public abstract void setActivity(@Nullable android.app.Activity activity);

    @Nullable
    public android.app.Activity getActivity() {
        return mActivity;
    }

    /**
     * While this is null, tile clicks do nothing in the subclass.
     */
    public abstract void setViewModel(@Nullable com.bd.ad.v.game.center.mine.viewModel.MineViewModel viewModel);

    @Nullable
    public com.bd.ad.v.game.center.mine.viewModel.MineViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates include_mine_mission_module; with attachToRoot false, the parent is used only for
     * layout parameters.
     */
    public static IncludeMineMissionModuleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_mine_mission_module, root, attachToRoot);
    }

    /**
     * No parent is given, so the root's layout parameters are not resolved until the caller adds
     * the view.
     */
    public static IncludeMineMissionModuleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_mine_mission_module, null, false);
    }

    /**
     * Returns the binding for a view that was already inflated from this layout.
     */
    public static IncludeMineMissionModuleBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
