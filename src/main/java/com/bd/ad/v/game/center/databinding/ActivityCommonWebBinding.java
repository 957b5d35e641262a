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
 * Views and variables of the activity_common_web layout.
 */
public abstract class ActivityCommonWebBinding extends ViewDataBinding {
    public final android.widget.TextView btnPlayGame;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivGameIcon;
    public final com.bd.ad.v.game.center.databinding.NetworkStateErrorLayoutBinding layoutError;
    public final android.widget.FrameLayout layoutGameTitleBar;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvGameName;
    public final android.widget.TextView tvTitle;
    public final android.webkit.WebView webView;
    @Bindable
    protected java.lang.Object mViewModel;

    protected ActivityCommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnPlayGame
            , android.widget.ImageView ivClose
            , android.widget.ImageView ivGameIcon
            , com.bd.ad.v.game.center.databinding.NetworkStateErrorLayoutBinding layoutError
            , android.widget.FrameLayout layoutGameTitleBar
            , android.widget.ProgressBar progressBar
            , android.widget.TextView tvGameName
            , android.widget.TextView tvTitle
            , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlayGame = btnPlayGame;
        this.ivClose = ivClose;
        this.ivGameIcon = ivGameIcon;
        this.layoutError = layoutError;
        this.layoutGameTitleBar = layoutGameTitleBar;
        this.progressBar = progressBar;
        this.tvGameName = tvGameName;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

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

    public static ActivityCommonWebBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
