/*
 * Gives typed access to the game dislike dialog layout, which exposes no child views or variables.
 * Instances come from the static inflate methods or from bind on a view already inflated from that
 * layout, and the concrete subclass does the view lookup.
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
 * Views and variables of the dialog_douyin_game_dislike layout.
 */
public abstract class DialogDouyinGameDislikeBinding extends ViewDataBinding {

    protected DialogDouyinGameDislikeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogDouyinGameDislikeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_douyin_game_dislike, root, attachToRoot);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the root view
     * itself, for example as a dialog's content.
     */
    public static DialogDouyinGameDislikeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_douyin_game_dislike, null, false);
    }

    public static DialogDouyinGameDislikeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
