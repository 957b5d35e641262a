/*
 * Gives typed entry points to the v_share_game_detail_image layout. The class holds no views or
 * variables; inflate and bind go through DataBindingUtil and return the binding it produces for
 * that layout.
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
 * Views and variables of the v_share_game_detail_image layout.
 */
public abstract class VShareGameDetailImageBinding extends ViewDataBinding {

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding unchanged.
     */
    protected VShareGameDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true, root must be non-null because the inflated view is added to it.
     */
    public static VShareGameDetailImageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_share_game_detail_image, root, attachToRoot);
    }

    /**
     * Uses a null parent and no attachment, so the caller adds the view to a container later.
     */
    public static VShareGameDetailImageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_share_game_detail_image, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout.
     */
    public static VShareGameDetailImageBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
