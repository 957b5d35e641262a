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
 * Views and variables of the include_float_ball_content layout.
 */
public abstract class IncludeFloatBallContentBinding extends ViewDataBinding {
    public final android.widget.TextView clContent;
    public final android.widget.ProgressBar progressBar;
    public final android.view.View refreshFooter;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView rvRd;

    protected IncludeFloatBallContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView clContent
            , android.widget.ProgressBar progressBar
            , android.view.View refreshFooter
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , androidx.recyclerview.widget.RecyclerView rvRd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.progressBar = progressBar;
        this.refreshFooter = refreshFooter;
        this.refreshLayout = refreshLayout;
        this.rvRd = rvRd;
    }

    public static IncludeFloatBallContentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_float_ball_content, root, attachToRoot);
    }

    public static IncludeFloatBallContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_float_ball_content, null, false);
    }

    public static IncludeFloatBallContentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
