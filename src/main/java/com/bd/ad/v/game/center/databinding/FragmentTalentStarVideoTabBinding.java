/*
 * Exposes the two views of fragment_talent_star_video_tab, a RecyclerView and a
 * SmartRefreshLayout, as final fields. The static inflate and bind methods hand off to
 * DataBindingUtil, which builds a subclass that passes both views to the protected constructor.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views and variables of the fragment_talent_star_video_tab layout.
 */
public abstract class FragmentTalentStarVideoTabBinding extends ViewDataBinding {
    /**
     * Filled once at construction and never reassigned.
     */
    public final RecyclerView rvStarTab;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Argument order must match the subclass's call: first the RecyclerView, then the refresh
     * layout.
     */
    protected FragmentTalentStarVideoTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rvStarTab
            , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvStarTab = rvStarTab;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentTalentStarVideoTabBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_talent_star_video_tab, root, attachToRoot);
    }

    /**
     * A null parent with false yields a detached view without parent layout params.
     */
    public static FragmentTalentStarVideoTabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_talent_star_video_tab, null, false);
    }

    /**
     * The view must come from fragment_talent_star_video_tab; the cast is inferred from the return
     * type.
     */
    public static FragmentTalentStarVideoTabBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
