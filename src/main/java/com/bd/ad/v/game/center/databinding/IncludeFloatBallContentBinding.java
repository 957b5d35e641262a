/*
 * Gives typed access to the include_float_ball_content layout, exposing five views and no bindable
 * variables. IncludeFloatBallContentBindingImpl passes the views to the protected constructor in
 * the order of their mapped slots. The static inflate and bind methods reach that class through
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
 * Views and variables of the include_float_ball_content layout.
 */
public abstract class IncludeFloatBallContentBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    public final android.widget.ProgressBar progressBar;
    public final com.bd.ad.v.game.center.home.views.VRefreshFooter refreshFooter;
    public final com.bd.ad.v.game.center.view.SmartRefreshLayoutListener refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView rvRd;

    /**
     * Position decides each field: the Impl casts bindings[1] through bindings[5] into these
     * parameters in order, matching the slots assigned to cl_content through rv_rd.
     */
    protected IncludeFloatBallContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clContent
            , android.widget.ProgressBar progressBar
            , com.bd.ad.v.game.center.home.views.VRefreshFooter refreshFooter
            , com.bd.ad.v.game.center.view.SmartRefreshLayoutListener refreshLayout
            , androidx.recyclerview.widget.RecyclerView rvRd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.progressBar = progressBar;
        this.refreshFooter = refreshFooter;
        this.refreshLayout = refreshLayout;
        this.rvRd = rvRd;
    }

    /**
     * With attachToRoot false and a non-null root, the view takes root's layout params without
     * being added to it.
     */
    public static IncludeFloatBallContentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_float_ball_content, root, attachToRoot);
    }

    public static IncludeFloatBallContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_float_ball_content, null, false);
    }

    /**
     * Binds a view already inflated from this layout.
     */
    public static IncludeFloatBallContentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
