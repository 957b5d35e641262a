/*
 * Declares the binding for the item_community_content_image_single_horizontal_large layout. It has
 * no view fields or variables, and its static methods let DataBindingUtil inflate or bind the
 * layout.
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
 * Views and variables of the item_community_content_image_single_horizontal_large layout.
 */
public abstract class ItemCommunityContentImageSingleHorizontalLargeBinding extends ViewDataBinding {

    protected ItemCommunityContentImageSingleHorizontalLargeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is false, root only supplies layout params; a null root gives none.
     */
    public static ItemCommunityContentImageSingleHorizontalLargeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_community_content_image_single_horizontal_large, root, attachToRoot);
    }

    public static ItemCommunityContentImageSingleHorizontalLargeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_community_content_image_single_horizontal_large, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout; views of other layouts
     * fail the cast to this type.
     */
    public static ItemCommunityContentImageSingleHorizontalLargeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
