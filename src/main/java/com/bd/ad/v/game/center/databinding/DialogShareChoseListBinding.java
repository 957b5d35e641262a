/*
 * Exposes three parts of the dialog_share_chose_list layout: the root ConstraintLayout, a
 * project-specific share content view, and a nested binding for the share-method area. Callers
 * reach views inside that area through the nested binding object rather than through a view field.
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
 * Views and variables of the dialog_share_chose_list layout.
 */
public abstract class DialogShareChoseListBinding extends ViewDataBinding {
    /**
     * The layout's ConstraintLayout, stored as a field so it can be handled directly.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Typed as the project's GameLimitFreeQRView, so its own methods can be called without
     * casting.
     */
    public final com.bd.ad.v.game.center.share.limitfree.GameLimitFreeQRView shareContentView;
    /**
     * A binding object rather than a view, so the views in this section are reached through it.
     */
    public final com.bd.ad.v.game.center.databinding.IncludeShareMethodLayoutBinding shareMethodLayout;

    /**
     * Argument order must match the fields, since the subclass passes them positionally.
     */
    protected DialogShareChoseListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , com.bd.ad.v.game.center.share.limitfree.GameLimitFreeQRView shareContentView
            , com.bd.ad.v.game.center.databinding.IncludeShareMethodLayoutBinding shareMethodLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.shareContentView = shareContentView;
        this.shareMethodLayout = shareMethodLayout;
    }

    /**
     * root, when present, gives layout params; attachToRoot true also adds the views to it.
     */
    public static DialogShareChoseListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_share_chose_list, root, attachToRoot);
    }

    /**
     * The caller must attach getRoot() to a container later.
     */
    public static DialogShareChoseListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_share_chose_list, null, false);
    }

    /**
     * Returns any binding already tied to the view, otherwise builds one.
     */
    public static DialogShareChoseListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
