/*
 * Declares the binding type for the mine review operation popup layout, which has no named views
 * or variables. Its static factories inflate that layout or bind an existing view through
 * DataBindingUtil.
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
 * Views and variables of the popup_mine_review_operation layout.
 */
public abstract class PopupMineReviewOperationBinding extends ViewDataBinding {

    /**
     * No view parameters are taken, because only the root belongs to this binding.
     */
    protected PopupMineReviewOperationBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the result is added to root; otherwise it stays detached.
     */
    public static PopupMineReviewOperationBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_mine_review_operation, root, attachToRoot);
    }

    /**
     * Inflates with no parent container.
     */
    public static PopupMineReviewOperationBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_mine_review_operation, null, false);
    }

    /**
     * Expects the root view of an inflated popup_mine_review_operation layout.
     */
    public static PopupMineReviewOperationBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
