package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views of the plain layout_community_detail_title_bar layout, found by id under its root.
 */
public final class LayoutCommunityDetailTitleBarBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RelativeLayout titleBarContainer;
    public final ImageView ivTitleBack;
    public final ImageView moreFunIv;
    public final TextView titleTv;

    private LayoutCommunityDetailTitleBarBinding(FrameLayout rootView, RelativeLayout titleBarContainer,
            ImageView ivTitleBack, ImageView moreFunIv, TextView titleTv) {
        this.rootView = rootView;
        this.titleBarContainer = titleBarContainer;
        this.ivTitleBack = ivTitleBack;
        this.moreFunIv = moreFunIv;
        this.titleTv = titleTv;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutCommunityDetailTitleBarBinding bind(View rootView) {
        RelativeLayout titleBarContainer = rootView.findViewById(R.id.title_bar_container);
        ImageView ivTitleBack = rootView.findViewById(R.id.iv_title_back);
        ImageView moreFunIv = rootView.findViewById(R.id.more_fun_iv);
        TextView titleTv = rootView.findViewById(R.id.title_tv);
        if (titleBarContainer == null || ivTitleBack == null || moreFunIv == null || titleTv == null) {
            throw new NullPointerException("Missing required view in layout_community_detail_title_bar");
        }
        return new LayoutCommunityDetailTitleBarBinding((FrameLayout) rootView, titleBarContainer, ivTitleBack,
                moreFunIv, titleTv);
    }
}
