/*
 * Typed entry point for the v_ranking_head_item layout, with no view fields or variables. Both
 * inflate overloads and bind rely on DataBindingUtil for this layout's concrete binding.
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
 * Views and variables of the v_ranking_head_item layout.
 */
public abstract class VRankingHeadItemBinding extends ViewDataBinding {

    protected VRankingHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VRankingHeadItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_ranking_head_item, root, attachToRoot);
    }

    public static VRankingHeadItemBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the returned root is unattached and gets no layout
        // parameters from a container.
        return DataBindingUtil.inflate(inflater, R.layout.v_ranking_head_item, null, false);
    }

    public static VRankingHeadItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
