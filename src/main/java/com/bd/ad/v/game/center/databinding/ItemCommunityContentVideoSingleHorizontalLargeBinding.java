/*
 * Static helpers for R.layout.item_community_content_video_single_horizontal_large, each passing
 * the layout id to DataBindingUtil and returning its result as this type. Two overloads inflate a
 * new tree and one binds an existing view; none of them reads or sets any variable, since this
 * class declares neither views nor variables.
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
 * Views and variables of the item_community_content_video_single_horizontal_large layout.
 */
public abstract class ItemCommunityContentVideoSingleHorizontalLargeBinding extends ViewDataBinding {

    protected ItemCommunityContentVideoSingleHorizontalLargeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Forwards the component, the root view and the count of observed fields to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemCommunityContentVideoSingleHorizontalLargeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the new view becomes a child of root; otherwise root only shapes
        // its layout params.
        return DataBindingUtil.inflate(inflater, R.layout.item_community_content_video_single_horizontal_large, root, attachToRoot);
    }

    public static ItemCommunityContentVideoSingleHorizontalLargeBinding inflate(LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and attachToRoot false.
        return DataBindingUtil.inflate(inflater, R.layout.item_community_content_video_single_horizontal_large, null, false);
    }

    public static ItemCommunityContentVideoSingleHorizontalLargeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
