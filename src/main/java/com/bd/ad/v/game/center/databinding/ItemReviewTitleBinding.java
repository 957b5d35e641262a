/*
 * Abstract binding type for the item_review_title layout, with no view fields and no variables;
 * its static methods inflate the layout or bind an existing root through DataBindingUtil.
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
 * Views and variables of the item_review_title layout.
 */
public abstract class ItemReviewTitleBinding extends ViewDataBinding {

    protected ItemReviewTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates item_review_title under root, adding it to root only when attachToRoot is true.
     */
    public static ItemReviewTitleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_review_title, root, attachToRoot);
    }

    public static ItemReviewTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_review_title, null, false);
    }

    /**
     * Reuses a binding already stored on the view, or else creates one.
     */
    public static ItemReviewTitleBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
