/*
 * Declares seven view handles for the fragment_talent layout as final fields fixed at
 * construction: a SearchEntranceView, a SimpleTabLayout, four TextViews and a ViewPager2. The
 * static inflate and bind methods delegate to DataBindingUtil, which builds the concrete subclass
 * that fills these fields from the scanned view tree. No variables are declared.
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
 * Views and variables of the fragment_talent layout.
 */
public abstract class FragmentTalentBinding extends ViewDataBinding {
    public final com.bd.ad.v.game.center.search.view.SearchEntranceView searchEntranceView;
    public final com.bd.ad.v.game.center.widget.SimpleTabLayout stTab;
    public final android.widget.TextView tabFeatured;
    public final android.widget.TextView tabHotRecommend;
    public final android.widget.TextView tabInspiration;
    public final android.widget.TextView tabNewRecommend;
    public final androidx.viewpager2.widget.ViewPager2 vpFragments;

    /**
     * Only stores the views it is handed, in this order; swapping two of the four TextView
     * arguments would still compile but attach the wrong view to a field.
     */
    protected FragmentTalentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.search.view.SearchEntranceView searchEntranceView
            , com.bd.ad.v.game.center.widget.SimpleTabLayout stTab
            , android.widget.TextView tabFeatured
            , android.widget.TextView tabHotRecommend
            , android.widget.TextView tabInspiration
            , android.widget.TextView tabNewRecommend
            , androidx.viewpager2.widget.ViewPager2 vpFragments
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEntranceView = searchEntranceView;
        this.stTab = stTab;
        this.tabFeatured = tabFeatured;
        this.tabHotRecommend = tabHotRecommend;
        this.tabInspiration = tabInspiration;
        this.tabNewRecommend = tabNewRecommend;
        this.vpFragments = vpFragments;
    }

    public static FragmentTalentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_talent, root, attachToRoot);
    }

    public static FragmentTalentBinding inflate(LayoutInflater inflater) {
        // A null parent with false returns a detached view with no parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_talent, null, false);
    }

    /**
     * The view must have been inflated from fragment_talent; the return type drives the generic
     * cast.
     */
    public static FragmentTalentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
