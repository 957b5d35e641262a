/*
 * Gives typed access to the include_community_content_footer layout, which exposes no views or
 * variables. The static inflate and bind methods hand off to DataBindingUtil, which picks the
 * concrete binding for this layout and returns it as this type.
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
 * Views and variables of the include_community_content_footer layout.
 */
public abstract class IncludeCommunityContentFooterBinding extends ViewDataBinding {

    protected IncludeCommunityContentFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static IncludeCommunityContentFooterBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_content_footer, root, attachToRoot);
    }

    /**
     * Inflates with no parent and no attachment, so no parent layout params are applied and the
     * caller must add the root to a parent itself.
     */
    public static IncludeCommunityContentFooterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.include_community_content_footer, null, false);
    }

    public static IncludeCommunityContentFooterBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
