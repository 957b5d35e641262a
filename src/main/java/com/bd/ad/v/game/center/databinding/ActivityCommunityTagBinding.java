/*
 * Typed access to the six id-bearing views of the activity_community_tag layout: ivSortType,
 * tvSortType, layoutSortType, tvTitle, ivBack and ivPost. The references are final and are handed
 * in once by the subclass constructor. The static inflate and bind methods return the subclass
 * that DataBindingUtil chooses for this layout.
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
 * Views and variables of the activity_community_tag layout.
 */
public abstract class ActivityCommunityTagBinding extends ViewDataBinding {
    public final android.widget.ImageView ivSortType;
    public final android.widget.TextView tvSortType;
    public final android.widget.TextView tvTitle;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivPost;
    public final android.widget.LinearLayout layoutSortType;

    /**
     * Parameter order must match the array indices the subclass casts from, 1 through 6. A
     * mismatch would fail with ClassCastException or, between views of the same type, assign the
     * wrong view.
     */
    protected ActivityCommunityTagBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivSortType
            , android.widget.TextView tvSortType
            , android.widget.TextView tvTitle
            , android.widget.ImageView ivBack
            , android.widget.ImageView ivPost
            , android.widget.LinearLayout layoutSortType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSortType = ivSortType;
        this.tvSortType = tvSortType;
        this.tvTitle = tvTitle;
        this.ivBack = ivBack;
        this.ivPost = ivPost;
        this.layoutSortType = layoutSortType;
    }

    public static ActivityCommunityTagBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_community_tag, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the layout root's own layout_ attributes are not applied until
     * the view is added somewhere.
     */
    public static ActivityCommunityTagBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_community_tag, null, false);
    }

    public static ActivityCommunityTagBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
