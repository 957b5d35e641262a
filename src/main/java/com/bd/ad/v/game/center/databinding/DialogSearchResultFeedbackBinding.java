/*
 * Binds the dialog_search_result_feedback layout without view fields or variables, giving callers
 * inflation with or without a parent and wrapping of an already inflated view.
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
 * Views and variables of the dialog_search_result_feedback layout.
 */
public abstract class DialogSearchResultFeedbackBinding extends ViewDataBinding {

    /**
     * Has no view arguments since nothing in the layout is mapped by ID.
     */
    protected DialogSearchResultFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true the inflated views join root; otherwise root only supplies layout
     * params.
     */
    public static DialogSearchResultFeedbackBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_search_result_feedback, root, attachToRoot);
    }

    /**
     * Inflates detached, so getRoot() must be added to a container by the caller.
     */
    public static DialogSearchResultFeedbackBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_search_result_feedback, null, false);
    }

    /**
     * Reuses an existing binding on the view, or creates one.
     */
    public static DialogSearchResultFeedbackBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
