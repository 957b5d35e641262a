/*
 * Holds the close button, content text, title text and action button of the
 * activity_addicition_download_limit_tip layout, stored once by the constructor, and offers static
 * factories that inflate that layout or bind a view already inflated from it. The layout declares
 * no variables.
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
 * Views and variables of the activity_addicition_download_limit_tip layout.
 */
public abstract class ActivityAddicitionDownloadLimitTipBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods such as click listeners and visibility are
     * available without a cast.
     */
    public final android.view.View aaDownloadLimitCloseBtn;
    public final android.widget.TextView aaDownloadLimitTipContentTv;
    public final android.widget.TextView aaDownloadLimitTipTitleTv;
    public final android.widget.TextView aaDownloadLimitViewRealBtn;

    protected ActivityAddicitionDownloadLimitTipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View aaDownloadLimitCloseBtn
            , android.widget.TextView aaDownloadLimitTipContentTv
            , android.widget.TextView aaDownloadLimitTipTitleTv
            , android.widget.TextView aaDownloadLimitViewRealBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aaDownloadLimitCloseBtn = aaDownloadLimitCloseBtn;
        this.aaDownloadLimitTipContentTv = aaDownloadLimitTipContentTv;
        this.aaDownloadLimitTipTitleTv = aaDownloadLimitTipTitleTv;
        this.aaDownloadLimitViewRealBtn = aaDownloadLimitViewRealBtn;
    }

    /**
     * root may be null; when root is given and attachToRoot is true, the inflated view is added to
     * root before this returns.
     */
    public static ActivityAddicitionDownloadLimitTipBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_addicition_download_limit_tip, root, attachToRoot);
    }

    public static ActivityAddicitionDownloadLimitTipBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_addicition_download_limit_tip, null, false);
    }

    /**
     * Works only on a view inflated from this layout; the returned binding uses that view rather
     * than inflating a new one.
     */
    public static ActivityAddicitionDownloadLimitTipBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
