/*
 * Inflates R.layout.item_community_review or binds an existing view of it through DataBindingUtil,
 * returning the binding typed as this class. No view fields or variables are declared, so callers
 * get only the root and the base binding methods.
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
 * Views and variables of the item_community_review layout.
 */
public abstract class ItemCommunityReviewBinding extends ViewDataBinding {

    protected ItemCommunityReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemCommunityReviewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the view to root only when attachToRoot is true; root always supplies layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.item_community_review, root, attachToRoot);
    }

    public static ItemCommunityReviewBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching.
        return DataBindingUtil.inflate(inflater, R.layout.item_community_review, null, false);
    }

    public static ItemCommunityReviewBinding bind(View view) {
        // Binds a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
