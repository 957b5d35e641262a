/*
 * Binding type for the item_game_with_score layout that exposes no named views and no variables,
 * only the root held by ViewDataBinding. The static inflate and bind helpers delegate to
 * DataBindingUtil to create or recover an instance.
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
 * Views and variables of the item_game_with_score layout.
 */
public abstract class ItemGameWithScoreBinding extends ViewDataBinding {

    /**
     * Only the common arguments; no view references are passed down.
     */
    protected ItemGameWithScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated root
     * is added to it.
     */
    public static ItemGameWithScoreBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_with_score, root, attachToRoot);
    }

    public static ItemGameWithScoreBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_with_score, null, false);
    }

    /**
     * Reuses a binding already attached to the view when present.
     */
    public static ItemGameWithScoreBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
