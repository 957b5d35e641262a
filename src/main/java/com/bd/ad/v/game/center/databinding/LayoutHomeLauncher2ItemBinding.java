/*
 * Abstract data-binding type for the layout_home_launcher2_item layout, exposing twelve views by
 * field: two CardViews, four ImageViews, two ProgressBars, one TextView and three plain Views. The
 * subclass constructor supplies each view already cast, and the static inflate and bind methods
 * give callers an instance through DataBindingUtil.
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
 * Views and variables of the layout_home_launcher2_item layout.
 */
public abstract class LayoutHomeLauncher2ItemBinding extends ViewDataBinding {
    /**
     * Each field is final, refers to a view in the inflated tree, and is assigned once in the
     * constructor.
     */
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.cardview.widget.CardView cardViewIcon;
    public final android.widget.ImageView ivIcon;
    public final android.widget.ImageView ivLeftBottom;
    public final android.widget.ImageView ivRecommend;
    public final android.widget.ImageView ivTop;
    public final android.widget.ProgressBar pbDownload;
    public final android.widget.ProgressBar pbLoading;
    public final android.widget.TextView tvName;
    /**
     * These three are typed only as View, so callers have no widget-specific methods on them
     * without a cast.
     */
    public final android.view.View viewFlash;
    public final android.view.View viewIconBg;
    public final android.view.View viewNameRedDot;

    /**
     * The parameter order follows slots 1 to 12 in the subclass. Changing it here without changing
     * the subclass puts views into the wrong fields.
     */
    protected LayoutHomeLauncher2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.cardview.widget.CardView cardView
            , androidx.cardview.widget.CardView cardViewIcon
            , android.widget.ImageView ivIcon
            , android.widget.ImageView ivLeftBottom
            , android.widget.ImageView ivRecommend
            , android.widget.ImageView ivTop
            , android.widget.ProgressBar pbDownload
            , android.widget.ProgressBar pbLoading
            , android.widget.TextView tvName
            , android.view.View viewFlash
            , android.view.View viewIconBg
            , android.view.View viewNameRedDot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.cardViewIcon = cardViewIcon;
        this.ivIcon = ivIcon;
        this.ivLeftBottom = ivLeftBottom;
        this.ivRecommend = ivRecommend;
        this.ivTop = ivTop;
        this.pbDownload = pbDownload;
        this.pbLoading = pbLoading;
        this.tvName = tvName;
        this.viewFlash = viewFlash;
        this.viewIconBg = viewIconBg;
        this.viewNameRedDot = viewNameRedDot;
    }

    /**
     * Builds the views and the binding in one call. With attachToRoot false, root only lends
     * layout parameters to the inflated root.
     */
    public static LayoutHomeLauncher2ItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_home_launcher2_item, root, attachToRoot);
    }

    /**
     * With a null parent the item is returned unattached, and its root layout parameters from XML
     * are not resolved against a parent.
     */
    public static LayoutHomeLauncher2ItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_home_launcher2_item, null, false);
    }

    /**
     * Reuses the binding already stored on the view if there is one; otherwise DataBindingUtil
     * creates one for this layout.
     */
    public static LayoutHomeLauncher2ItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
