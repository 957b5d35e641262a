/*
 * Holds the ConstraintLayout and the TextView of the layout_game_detail_promotion layout as public
 * final fields, set by the protected constructor. It creates or attaches the binding through
 * DataBindingUtil. There are no variables, so callers change these views directly.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views of the layout_game_detail_promotion layout: the promotion strip with its original price.
 */
public abstract class LayoutGameDetailPromotionBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clPromotion;
    public final android.widget.TextView tvOriginalPrice;

    protected LayoutGameDetailPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clPromotion
            , android.widget.TextView tvOriginalPrice
    ) {
        // The base class is set up before the two views are stored, as Java requires super first.
        super(_bindingComponent, _root, _localFieldCount);
        this.clPromotion = clPromotion;
        this.tvOriginalPrice = tvOriginalPrice;
    }

    public static LayoutGameDetailPromotionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the view is added to root; with false, root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.layout_game_detail_promotion, root, attachToRoot);
    }

    public static LayoutGameDetailPromotionBinding bind(View view) {
        // Returns the binding already tagged on view, or builds one for it.
        return DataBindingUtil.bind(view);
    }
}
