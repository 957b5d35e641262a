/*
 * Abstract data-binding base for the personal community home layout. It holds the recycler view,
 * the refresh layout and its footer, and the included no-works layout. Concrete bindings implement
 * the two view-model setters, and inflate builds one from
 * R.layout.fragment_personal_community_home.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.community.home.viewmodel.architech.NetworkStateBindUiViewModel;
import com.bd.ad.v.game.center.home.views.VRefreshFooter;
import com.bd.ad.v.game.center.mine.viewModel.PersonalCommunityViewModel;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 社区个人主页
 */
public abstract class FragmentPersonalCommunityHomeBinding extends ViewDataBinding {
    /**
     * inflate(LayoutInflater) first offers the call to PatchProxy through this redirect and
     * returns the proxy's result if the call is supported.
     */
    public static ChangeQuickRedirect patchRedirect;
public final ViewNoWorksHomePageLayoutBinding noWorksHomePageLayout;
public final ScrollMonitorRecyclerView recyclerView;
public final SmartRefreshLayout refreshLayout;
public final VRefreshFooter refreshFooter;

@Bindable
protected PersonalCommunityViewModel mViewModel;

@Bindable
protected NetworkStateBindUiViewModel mNetworkStateViewModel;

/**
 * localFieldCount tells the base class how many observable fields the concrete binding tracks.
 * setContainedBinding makes this binding the container of the included no-works binding.
 */
public FragmentPersonalCommunityHomeBinding(Object obj, View view, int localFieldCount, ViewNoWorksHomePageLayoutBinding noWorksHomePageLayout, ScrollMonitorRecyclerView recyclerView, SmartRefreshLayout refreshLayout, VRefreshFooter refreshFooter) {
    super(obj, view, localFieldCount);
    this.noWorksHomePageLayout = noWorksHomePageLayout;
    setContainedBinding(this.noWorksHomePageLayout);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshFooter = refreshFooter;
}

public abstract void setViewModel(PersonalCommunityViewModel netUrl);

public abstract void setNetworkStateViewModel(NetworkStateBindUiViewModel netUrl);

    public static FragmentPersonalCommunityHomeBinding inflate(LayoutInflater Jinja) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Jinja}, null, patchRedirect, true, 14163);
        if (proxy.isSupported) {
            return (FragmentPersonalCommunityHomeBinding) proxy.result;
        }
        // Delegates using DataBindingUtil's default binding component.
        return inflate(Jinja, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentPersonalCommunityHomeBinding inflate(LayoutInflater inflater, Object Query) {
        // Inflates with no parent and without attaching; Query is passed on as the binding
        // component.
        return ViewDataBinding.<FragmentPersonalCommunityHomeBinding>inflateInternal(inflater, R.layout.fragment_personal_community_home, null, false, Query);
    }
}
