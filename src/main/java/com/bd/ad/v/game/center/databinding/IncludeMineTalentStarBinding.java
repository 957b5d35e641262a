/*
 * Exposes the views of the mine talent star layout as public final fields: an income rule icon,
 * two container groups, and text views for settled and unsettled income and video counts and an
 * update time. It also stores an Activity and a MineViewModel as bindable variables that only
 * subclasses can set. The getters simply return the last stored values.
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
 * Views and variables of the include_mine_talent_star layout.
 */
public abstract class IncludeMineTalentStarBinding extends ViewDataBinding {
    public final android.widget.ImageView ivIncomeRule;
    /**
     * Typed as ViewGroup, so only ViewGroup methods are available on these two containers without
     * a further cast.
     */
    public final android.view.ViewGroup layoutTalent;
    public final android.view.ViewGroup layoutVideoDetail;
    public final android.widget.TextView tvSettledIncome;
    public final android.widget.TextView tvSettledVideos;
    public final android.widget.TextView tvUnsettledIncome;
    public final android.widget.TextView tvUnsettledVideos;
    /**
     * Neither this class nor its subclass writes text to any of these views.
     */
    public final android.widget.TextView tvUpdateTime;

    @Bindable
    protected android.app.Activity mActivity;
    @Bindable
    protected com.bd.ad.v.game.center.mine.viewModel.MineViewModel mViewModel;

    /**
     * The parameter order must match the slot casts in the subclass constructor, slots 1 to 8.
     */
    protected IncludeMineTalentStarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivIncomeRule
            , android.view.ViewGroup layoutTalent
            , android.view.ViewGroup layoutVideoDetail
            , android.widget.TextView tvSettledIncome
            , android.widget.TextView tvSettledVideos
            , android.widget.TextView tvUnsettledIncome
            , android.widget.TextView tvUnsettledVideos
            , android.widget.TextView tvUpdateTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIncomeRule = ivIncomeRule;
        this.layoutTalent = layoutTalent;
        this.layoutVideoDetail = layoutVideoDetail;
        this.tvSettledIncome = tvSettledIncome;
        this.tvSettledVideos = tvSettledVideos;
        this.tvUnsettledIncome = tvUnsettledIncome;
        this.tvUnsettledVideos = tvUnsettledVideos;
        this.tvUpdateTime = tvUpdateTime;
    }

    /**
     * The subclass stores the value, sets a dirty bit and requests a rebind.
     */
    public abstract void setActivity(@Nullable android.app.Activity activity);

    @Nullable
    public android.app.Activity getActivity() {
        return mActivity;
    }

    /**
     * Same pattern as setActivity, with its own dirty bit.
     */
    public abstract void setViewModel(@Nullable com.bd.ad.v.game.center.mine.viewModel.MineViewModel viewModel);

    @Nullable
    public com.bd.ad.v.game.center.mine.viewModel.MineViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates include_mine_talent_star; with attachToRoot false, root only supplies layout
     * parameters.
     */
    public static IncludeMineTalentStarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_mine_talent_star, root, attachToRoot);
    }

    /**
     * No parent is given, so the caller adds the returned root view itself.
     */
    public static IncludeMineTalentStarBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_mine_talent_star, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout.
     */
    public static IncludeMineTalentStarBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
