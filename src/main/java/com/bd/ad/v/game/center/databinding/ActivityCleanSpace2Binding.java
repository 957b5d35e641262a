/*
 * Abstract binding for the activity_clean_space2 layout. It holds public final references to
 * eleven views, named for sorting, cleaning, selected games and space, a system cache row, a back
 * icon and a recycler view. The concrete subclass fills them through the protected constructor in
 * one fixed order. Callers get an instance through the static inflate or bind methods, which use
 * DataBindingUtil with the layout resource id.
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
 * Views and variables of the activity_clean_space2 layout.
 */
public abstract class ActivityCleanSpace2Binding extends ViewDataBinding {
    /**
     * Public and final, so callers read these views directly and never reassign them after
     * construction.
     */
    public final android.widget.ImageView ivSortArrow;
    public final android.widget.TextView tvClean;
    public final android.widget.TextView tvSelectedGameNum;
    public final android.widget.TextView tvSelectedSpaceSize;
    public final android.widget.TextView tvSortType;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout layoutSystemCache;
    public final android.widget.ImageView ivSystemCacheSelection;
    public final android.widget.TextView tvGameNum;
    public final android.widget.TextView tvSystemCacheSize;

    /**
     * The parameter order must match the order in which the subclass casts its bindings array. If
     * they differ, the wrong view is assigned or a ClassCastException is thrown.
     */
    protected ActivityCleanSpace2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivSortArrow
            , android.widget.TextView tvClean
            , android.widget.TextView tvSelectedGameNum
            , android.widget.TextView tvSelectedSpaceSize
            , android.widget.TextView tvSortType
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.ImageView ivBack
            , android.widget.LinearLayout layoutSystemCache
            , android.widget.ImageView ivSystemCacheSelection
            , android.widget.TextView tvGameNum
            , android.widget.TextView tvSystemCacheSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSortArrow = ivSortArrow;
        this.tvClean = tvClean;
        this.tvSelectedGameNum = tvSelectedGameNum;
        this.tvSelectedSpaceSize = tvSelectedSpaceSize;
        this.tvSortType = tvSortType;
        this.recyclerView = recyclerView;
        this.ivBack = ivBack;
        this.layoutSystemCache = layoutSystemCache;
        this.ivSystemCacheSelection = ivSystemCacheSelection;
        this.tvGameNum = tvGameNum;
        this.tvSystemCacheSize = tvSystemCacheSize;
    }

    /**
     * attachToRoot decides whether the inflated root is added to root. With a non-null root and
     * false, root still supplies the layout params.
     */
    public static ActivityCleanSpace2Binding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_clean_space2, root, attachToRoot);
    }

    public static ActivityCleanSpace2Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_clean_space2, null, false);
    }

    /**
     * Returns the binding for a view already inflated from activity_clean_space2.
     */
    public static ActivityCleanSpace2Binding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
