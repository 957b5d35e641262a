/*
 * Declares eleven final view handles for the fragment_video_tab layout. Image, text, progress,
 * pager and plain View fields are set once at construction, while layoutError is a ViewStubProxy
 * wrapping a stub that may inflate later. The static inflate and bind methods delegate to
 * DataBindingUtil, which builds the concrete subclass that supplies every handle in constructor
 * order.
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
 * Views and variables of the fragment_video_tab layout.
 */
public abstract class FragmentVideoTabBinding extends ViewDataBinding {
    public final android.widget.ImageView ivError;
    public final android.widget.ImageView ivOperate;
    /**
     * Wraps a ViewStub rather than a view, so the inflated content is reached through the proxy
     * and exists only after the stub inflates.
     */
    public final androidx.databinding.ViewStubProxy layoutError;
    /**
     * Typed as plain View, so callers get no widget-specific methods without a cast.
     */
    public final android.view.View marketClose;
    public final android.view.View marketComponent;
    public final android.widget.ImageView marketPendant;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvLoadingText;
    public final android.widget.TextView tvRetry;
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;
    public final com.bd.ad.v.game.center.video.view.ViewPagerLayout viewPagerLayout;

    /**
     * Argument order must match the subclass's call exactly; several arguments share a type (three
     * ImageViews, two TextViews, two Views), so a swap would compile but bind the wrong view.
     */
    protected FragmentVideoTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivError
            , android.widget.ImageView ivOperate
            , androidx.databinding.ViewStubProxy layoutError
            , android.view.View marketClose
            , android.view.View marketComponent
            , android.widget.ImageView marketPendant
            , android.widget.ProgressBar progressBar
            , android.widget.TextView tvLoadingText
            , android.widget.TextView tvRetry
            , androidx.viewpager2.widget.ViewPager2 viewPager2
            , com.bd.ad.v.game.center.video.view.ViewPagerLayout viewPagerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivError = ivError;
        this.ivOperate = ivOperate;
        this.layoutError = layoutError;
        this.marketClose = marketClose;
        this.marketComponent = marketComponent;
        this.marketPendant = marketPendant;
        this.progressBar = progressBar;
        this.tvLoadingText = tvLoadingText;
        this.tvRetry = tvRetry;
        this.viewPager2 = viewPager2;
        this.viewPagerLayout = viewPagerLayout;
    }

    public static FragmentVideoTabBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_video_tab, root, attachToRoot);
    }

    public static FragmentVideoTabBinding inflate(LayoutInflater inflater) {
        // A null parent and false return the view detached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_video_tab, null, false);
    }

    /**
     * The view must come from fragment_video_tab; the cast follows the return type.
     */
    public static FragmentVideoTabBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
