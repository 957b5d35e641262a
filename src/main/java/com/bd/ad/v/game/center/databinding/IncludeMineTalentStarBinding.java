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

    @Bindable
    protected android.app.Activity mActivity;
    @Bindable
    protected com.bd.ad.v.game.center.mine.viewModel.MineViewModel mViewModel;

    protected IncludeMineTalentStarBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivity(@Nullable android.app.Activity activity);

    @Nullable
    public android.app.Activity getActivity() {
        return mActivity;
    }

    public abstract void setViewModel(@Nullable com.bd.ad.v.game.center.mine.viewModel.MineViewModel viewModel);

    @Nullable
    public com.bd.ad.v.game.center.mine.viewModel.MineViewModel getViewModel() {
        return mViewModel;
    }

    public static IncludeMineTalentStarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_mine_talent_star, root, attachToRoot);
    }

    public static IncludeMineTalentStarBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_mine_talent_star, null, false);
    }

    public static IncludeMineTalentStarBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
