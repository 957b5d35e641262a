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
 * Views and variables of the layout_community_content_header layout.
 */
public abstract class LayoutCommunityContentHeaderBinding extends ViewDataBinding {
    public final android.widget.FrameLayout contentLayout;
    public final com.google.android.flexbox.FlexboxLayout flexTags;
    public final com.bd.ad.v.game.center.databinding.VHomeHorizontalFreeplayGameIconViewLayoutBinding headerBinding;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.TextView tvMore;
    @Bindable
    protected com.bd.ad.v.game.center.community.home.viewmodel.architech.NetworkStateBindUiViewModel mNetworkViewModel;
    @Bindable
    protected com.bd.ad.v.game.center.community.home.viewmodel.CommunityHomeFragmentViewModel mViewModel;

    protected LayoutCommunityContentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout contentLayout
            , com.google.android.flexbox.FlexboxLayout flexTags
            , com.bd.ad.v.game.center.databinding.VHomeHorizontalFreeplayGameIconViewLayoutBinding headerBinding
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , android.widget.TextView tvMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.flexTags = flexTags;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvMore = tvMore;
    }

    public abstract void setNetworkViewModel(@Nullable com.bd.ad.v.game.center.community.home.viewmodel.architech.NetworkStateBindUiViewModel networkViewModel);

    @Nullable
    public com.bd.ad.v.game.center.community.home.viewmodel.architech.NetworkStateBindUiViewModel getNetworkViewModel() {
        return mNetworkViewModel;
    }

    public abstract void setViewModel(@Nullable com.bd.ad.v.game.center.community.home.viewmodel.CommunityHomeFragmentViewModel viewModel);

    @Nullable
    public com.bd.ad.v.game.center.community.home.viewmodel.CommunityHomeFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public static LayoutCommunityContentHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_content_header, root, attachToRoot);
    }

    public static LayoutCommunityContentHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_content_header, null, false);
    }

    public static LayoutCommunityContentHeaderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
