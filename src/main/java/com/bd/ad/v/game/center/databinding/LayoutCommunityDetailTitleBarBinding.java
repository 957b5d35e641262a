/*
 * Exposes the views of the community detail title bar, a container, a back icon, a more icon and a
 * title text, together with a bindable title string. The subclass implements setTitle, and its
 * bindings copy the stored title into titleTv. Static factories inflate or attach to the layout
 * through DataBindingUtil.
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
 * Views and variables of the layout_community_detail_title_bar layout.
 */
public abstract class LayoutCommunityDetailTitleBarBinding extends ViewDataBinding {
    /**
     * The four views the title bar exposes, in the order the subclass passes them.
     */
    public final android.widget.RelativeLayout titleBarContainer;
    public final android.widget.ImageView ivTitleBack;
    public final android.widget.ImageView moreFunIv;
    public final android.widget.TextView titleTv;

    @Bindable
    protected String mTitle;

    protected LayoutCommunityDetailTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout titleBarContainer
            , android.widget.ImageView ivTitleBack
            , android.widget.ImageView moreFunIv
            , android.widget.TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarContainer = titleBarContainer;
        this.ivTitleBack = ivTitleBack;
        this.moreFunIv = moreFunIv;
        this.titleTv = titleTv;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Pass attachToRoot false when a parent such as a toolbar container adds the view later.
     */
    public static LayoutCommunityDetailTitleBarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_detail_title_bar, root, attachToRoot);
    }

    /**
     * Attaches to a view already inflated from this layout.
     */
    public static LayoutCommunityDetailTitleBarBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
