/*
 * Provides typed access to the activity_multi_cut_same_preview layout, which has no id-bound views
 * or variables, via static methods that inflate it or bind a view already built from it. Every
 * path goes through DataBindingUtil, which selects the concrete binding for that layout resource.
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
 * Views and variables of the activity_multi_cut_same_preview layout.
 */
public abstract class ActivityMultiCutSamePreviewBinding extends ViewDataBinding {

    protected ActivityMultiCutSamePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityMultiCutSamePreviewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_multi_cut_same_preview, root, attachToRoot);
    }

    public static ActivityMultiCutSamePreviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_multi_cut_same_preview, null, false);
    }

    /**
     * The view must come from this layout; DataBindingUtil returns the binding already linked to
     * it or builds one from its layout.
     */
    public static ActivityMultiCutSamePreviewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
