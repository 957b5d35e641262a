/*
 * Base binding type for the viewstub_review_null layout, which has no views with ids and no
 * variables. The class therefore has no fields, and its constructor only forwards to
 * ViewDataBinding. The inflate overloads and bind go through DataBindingUtil, which returns the
 * layout's concrete binding.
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
 * Views and variables of the viewstub_review_null layout.
 */
public abstract class ViewstubReviewNullBinding extends ViewDataBinding {

    protected ViewstubReviewNullBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * If attachToRoot is false, root is used only to build layout params.
     */
    public static ViewstubReviewNullBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewstub_review_null, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching; the caller must place the root view itself.
     */
    public static ViewstubReviewNullBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewstub_review_null, null, false);
    }

    public static ViewstubReviewNullBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
