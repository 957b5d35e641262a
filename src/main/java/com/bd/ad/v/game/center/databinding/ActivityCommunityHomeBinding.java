/*
 * Abstract binding for the community home layout. It holds five views named a to e, typed as an
 * AppBarLayout, a CommunityHeaderLayout, a plain View, a CommunityTitleBarLayout and a ViewPager.
 * It also holds two bindable variables, a CommunityHomeViewModel and a CommunityHeaderBean. The
 * setters are abstract; the subclass implements them and pushes the header into the
 * CommunityHeaderLayout and CommunityTitleBarLayout views. The getters return the stored values.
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
 * Views and variables of the activity_community_home layout.
 */
public abstract class ActivityCommunityHomeBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout a;
    public final com.bd.ad.v.game.center.community.home.layout.CommunityHeaderLayout b;
    public final android.view.View c;
    public final com.bd.ad.v.game.center.community.home.layout.CommunityTitleBarLayout d;
    public final androidx.viewpager.widget.ViewPager e;
    /**
     * Changed through setViewModel so a dirty bit is raised; a plain field write would not
     * schedule a rebind.
     */
    @Bindable
    protected com.bd.ad.v.game.center.community.home.viewmodel.CommunityHomeViewModel mViewModel;
    /**
     * Written through setHeader, whose dirty bit makes the next pass pass this header to b and d.
     */
    @Bindable
    protected com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean mHeader;

    protected ActivityCommunityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout a
            , com.bd.ad.v.game.center.community.home.layout.CommunityHeaderLayout b
            , android.view.View c
            , com.bd.ad.v.game.center.community.home.layout.CommunityTitleBarLayout d
            , androidx.viewpager.widget.ViewPager e
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /**
     * Accepts null, after which getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable com.bd.ad.v.game.center.community.home.viewmodel.CommunityHomeViewModel viewModel);

    @Nullable
    public com.bd.ad.v.game.center.community.home.viewmodel.CommunityHomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Accepts null; the null value is still passed on to b and d on the next pass.
     */
    public abstract void setHeader(@Nullable com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean header);

    @Nullable
    public com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean getHeader() {
        return mHeader;
    }

    public static ActivityCommunityHomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_community_home, root, attachToRoot);
    }

    public static ActivityCommunityHomeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_community_home, null, false);
    }

    /**
     * Returns the binding for a view already inflated from activity_community_home.
     */
    public static ActivityCommunityHomeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
