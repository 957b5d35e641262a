/*
 * Gives typed access to the include_community_detail_info_works_shop_layout layout, exposing its
 * six views and no bindable variables. The subclass supplies the views through the protected
 * constructor. The static inflate and bind methods get that subclass from DataBindingUtil.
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
 * Views and variables of the include_community_detail_info_works_shop_layout layout.
 */
public abstract class IncludeCommunityDetailInfoWorksShopLayoutBinding extends ViewDataBinding {
    public final android.widget.TextView viewWorksButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView worksContent;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView worksName;
    public final android.widget.TextView worksNum;
    public final android.widget.TextView worksSize;

    /**
     * Views are matched by position. Four of them are TextViews that share neighbouring slots, so
     * the caller's argument order alone decides which view each field holds.
     */
    protected IncludeCommunityDetailInfoWorksShopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView viewWorksButton
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView worksContent
            , com.bd.ad.v.game.center.common.view.VMediumTextView worksName
            , android.widget.TextView worksNum
            , android.widget.TextView worksSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewWorksButton = viewWorksButton;
        this.rootLayout = rootLayout;
        this.worksContent = worksContent;
        this.worksName = worksName;
        this.worksNum = worksNum;
        this.worksSize = worksSize;
    }

    /**
     * With a non-null root and attachToRoot false, the view gets that parent's layout params but
     * is not added to it.
     */
    public static IncludeCommunityDetailInfoWorksShopLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_detail_info_works_shop_layout, root, attachToRoot);
    }

    /**
     * Detached inflation: the caller must add the returned root to a parent itself.
     */
    public static IncludeCommunityDetailInfoWorksShopLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_detail_info_works_shop_layout, null, false);
    }

    /**
     * Wraps an existing view of this layout instead of inflating one.
     */
    public static IncludeCommunityDetailInfoWorksShopLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
