/*
 * Abstract data-binding type for the layout_game_review_rating layout, holding typed references to
 * eight views: four ImageViews and four TextViews. The subclass constructor passes them in already
 * cast, and callers get an instance through inflate or bind, both of which delegate to
 * DataBindingUtil.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views of the layout_game_review_rating layout: four stars and the label under each.
 */
public abstract class LayoutGameReviewRatingBinding extends ViewDataBinding {
    /**
     * Each field is final and assigned once in the constructor. Each one refers to a view inside
     * the inflated tree and stays valid for the life of the binding.
     */
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final TextView starLabel1;
    public final TextView starLabel2;
    public final TextView starLabel3;
    public final TextView starLabel4;

    /**
     * The argument order must match the subclass's binding slots 1 through 8: star1 to star4, then
     * starLabel1 to starLabel4.
     */
    protected LayoutGameReviewRatingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView star1, ImageView star2, ImageView star3, ImageView star4
            , TextView starLabel1, TextView starLabel2, TextView starLabel3, TextView starLabel4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.starLabel1 = starLabel1;
        this.starLabel2 = starLabel2;
        this.starLabel3 = starLabel3;
        this.starLabel4 = starLabel4;
    }

    /**
     * There is no single-argument inflate here. Passing a null root with attachToRoot false gives
     * the same unattached result.
     */
    public static LayoutGameReviewRatingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_game_review_rating, root, attachToRoot);
    }

    /**
     * Returns the existing binding if this view was bound before; otherwise DataBindingUtil builds
     * one for the view.
     */
    public static LayoutGameReviewRatingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
