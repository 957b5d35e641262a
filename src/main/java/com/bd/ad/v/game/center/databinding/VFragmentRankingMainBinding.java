/*
 * Holds the two tab views, the title bar and the ViewPager of the ranking main layout. It declares
 * no variables, so there is no view model to set. Instances come from inflate or bind through
 * DataBindingUtil, whose subclass assigns the four final fields once.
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
 * Views and variables of the v_fragment_ranking_main layout.
 */
public abstract class VFragmentRankingMainBinding extends ViewDataBinding {
    public final android.view.View hotTab;
    public final android.view.View newTab;
    public final android.widget.FrameLayout titleLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The four views arrive in field order and are assigned after the base constructor has run.
     */
    protected VFragmentRankingMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View hotTab
            , android.view.View newTab
            , android.widget.FrameLayout titleLayout
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotTab = hotTab;
        this.newTab = newTab;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }

    public static VFragmentRankingMainBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_fragment_ranking_main, root, attachToRoot);
    }

    /**
     * Inflates with no parent and no attach, so the root gets no parent layout parameters.
     */
    public static VFragmentRankingMainBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_fragment_ranking_main, null, false);
    }

    /**
     * Reuses a binding already attached to the view when one exists.
     */
    public static VFragmentRankingMainBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
