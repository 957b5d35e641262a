/*
 * Base binding type for the item_feedback_text layout, exposing no view fields. Its static methods
 * build an instance through DataBindingUtil in three ways: inflate into an optional parent,
 * inflate detached, or bind an existing view from this layout.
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
 * Views and variables of the item_feedback_text layout.
 */
public abstract class ItemFeedbackTextBinding extends ViewDataBinding {

    /**
     * The count is passed straight through; the implementation always supplies 0.
     */
    protected ItemFeedbackTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemFeedbackTextBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_feedback_text, root, attachToRoot);
    }

    public static ItemFeedbackTextBinding inflate(LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and false.
        return DataBindingUtil.inflate(inflater, R.layout.item_feedback_text, null, false);
    }

    public static ItemFeedbackTextBinding bind(View view) {
        // Fits a view inflated without data binding, as long as its tree comes from this layout.
        return DataBindingUtil.bind(view);
    }
}
