/*
 * Abstract binding for the common web page layout. It holds eleven views, one of them the included
 * error layout kept as its own NetworkStateErrorLayoutBinding, plus one bindable view model typed
 * as Object. setViewModel is left to the subclass, which also reads the model to decide whether
 * the error layout is visible. This class offers inflate but no bind(View).
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bd.ad.v.game.center.databinding.NetworkStateErrorLayoutBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views of the common web page: title bar, game bar, progress, error layout, the web view and the guidelines it sits between.
 */
public abstract class ActivityCommonWebBinding extends ViewDataBinding {
    public final TextView btnPlayGame;
    public final Guideline contentGuideline;
    public final ImageView ivClose;
    public final ImageView ivGameIcon;
    /**
     * A child binding rather than a view; its root view is reached with layoutError.getRoot().
     */
    public final NetworkStateErrorLayoutBinding layoutError;
    public final FrameLayout layoutGameTitleBar;
    public final ProgressBar progressBar;
    public final Guideline topGuideline;
    public final TextView tvGameName;
    public final TextView tvTitle;
    public final WebView webView;

    /**
     * Typed as Object, so any value can be stored here; the subclass reads it only when it is a
     * CommonWebViewModel.
     */
    @Bindable
    protected java.lang.Object mViewModel;

    protected ActivityCommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnPlayGame
            , Guideline contentGuideline
            , ImageView ivClose
            , ImageView ivGameIcon
            , NetworkStateErrorLayoutBinding layoutError
            , FrameLayout layoutGameTitleBar
            , ProgressBar progressBar
            , Guideline topGuideline
            , TextView tvGameName
            , TextView tvTitle
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlayGame = btnPlayGame;
        this.contentGuideline = contentGuideline;
        this.ivClose = ivClose;
        this.ivGameIcon = ivGameIcon;
        this.layoutError = layoutError;
        // Registers the included binding as a child, so the child's rebind requests are routed to
        // this binding.
        setContainedBinding(this.layoutError);
        this.layoutGameTitleBar = layoutGameTitleBar;
        this.progressBar = progressBar;
        this.topGuideline = topGuideline;
        this.tvGameName = tvGameName;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    /**
     * The concrete setter stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }

    public static ActivityCommonWebBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_common_web, root, attachToRoot);
    }

    public static ActivityCommonWebBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_common_web, null, false);
    }
}
