/*
 * Declares the binding type for the game-detail comment list order popup layout, which has no
 * id-tagged views or variables. Instances come from the static methods, which inflate the layout
 * or bind an already inflated view through DataBindingUtil.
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
 * Views and variables of the popup_game_detail_comment_list_order layout.
 */
public abstract class PopupGameDetailCommentListOrderBinding extends ViewDataBinding {

    /**
     * The constructor forwards only base-class arguments, because the layout exposes no child
     * views.
     */
    protected PopupGameDetailCommentListOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot controls whether the new view is added to root.
     */
    public static PopupGameDetailCommentListOrderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_game_detail_comment_list_order, root, attachToRoot);
    }

    /**
     * Inflates with a null parent and leaves the tree detached.
     */
    public static PopupGameDetailCommentListOrderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_game_detail_comment_list_order, null, false);
    }

    /**
     * Looks up or creates the binding for a view inflated from this layout.
     */
    public static PopupGameDetailCommentListOrderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
