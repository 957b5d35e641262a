/*
 * Typed handle for dialog_community_detail_review_item_menu, exposing no views or variables. The
 * static inflate methods create the layout through DataBindingUtil, and bind returns the binding
 * of a view already inflated from it.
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
 * Views and variables of the dialog_community_detail_review_item_menu layout.
 */
public abstract class DialogCommunityDetailReviewItemMenuBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes to ViewDataBinding to size its observable listeners.
     */
    protected DialogCommunityDetailReviewItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogCommunityDetailReviewItemMenuBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout under root, and adds the view to it only when root is non-null and
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_community_detail_review_item_menu, root, attachToRoot);
    }

    public static DialogCommunityDetailReviewItemMenuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_community_detail_review_item_menu, null, false);
    }

    public static DialogCommunityDetailReviewItemMenuBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
