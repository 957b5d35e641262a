/*
 * Base binding type for the item_float_ball_double_ad_card layout. It holds final references to
 * seventeen views, set once by the constructor from arguments in a fixed order. Callers get an
 * instance from DataBindingUtil through the static inflate and bind methods, then work with the
 * views directly through these public fields. There are no variables to set.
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
 * Views and variables of the item_float_ball_double_ad_card layout.
 */
public abstract class ItemFloatBallDoubleAdCardBinding extends ViewDataBinding {
    /**
     * Each public field is assigned exactly once in the constructor, and its declared type matches
     * the cast applied when the binding array is unpacked.
     */
    public final android.widget.TextView adClickBtn;
    public final android.widget.TextView adClickButton;
    public final android.widget.FrameLayout adClickLayout;
    public final android.widget.ImageView adCloseImg;
    public final android.widget.ImageView adCover;
    public final android.view.View adExtraView;
    /**
     * A custom loading view from the videoshop layer package, typed specifically so callers can
     * use its own methods without casting.
     */
    public final com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView adLoading;
    /**
     * Declared only as ViewGroup, so callers see just ViewGroup methods on this view.
     */
    public final android.view.ViewGroup adVideoMediaView;
    public final android.widget.FrameLayout adViewParent;
    public final android.widget.FrameLayout innerAdLayout;
    public final android.widget.ImageView ivAdIcon;
    public final android.widget.ImageView ivAdLogo;
    /**
     * Declared as a TextView, so callers use it as text despite its prefix.
     */
    public final android.widget.TextView llAdScore;
    public final android.widget.TextView tvAdDesc;
    public final android.widget.TextView tvAdLogo;
    public final android.widget.TextView tvAdName;
    public final android.widget.TextView tvAdScore;

    /**
     * Views arrive in the same order as the fields. The subclass must pass them in exactly this
     * order, because argument position, not type or name, decides which field each view lands in.
     */
    protected ItemFloatBallDoubleAdCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView adClickBtn
            , android.widget.TextView adClickButton
            , android.widget.FrameLayout adClickLayout
            , android.widget.ImageView adCloseImg
            , android.widget.ImageView adCover
            , android.view.View adExtraView
            , com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView adLoading
            , android.view.ViewGroup adVideoMediaView
            , android.widget.FrameLayout adViewParent
            , android.widget.FrameLayout innerAdLayout
            , android.widget.ImageView ivAdIcon
            , android.widget.ImageView ivAdLogo
            , android.widget.TextView llAdScore
            , android.widget.TextView tvAdDesc
            , android.widget.TextView tvAdLogo
            , android.widget.TextView tvAdName
            , android.widget.TextView tvAdScore
    ) {
        // The superclass call comes first, then the seventeen assignments, which make the fields
        // final once set.
        super(_bindingComponent, _root, _localFieldCount);
        this.adClickBtn = adClickBtn;
        this.adClickButton = adClickButton;
        this.adClickLayout = adClickLayout;
        this.adCloseImg = adCloseImg;
        this.adCover = adCover;
        this.adExtraView = adExtraView;
        this.adLoading = adLoading;
        this.adVideoMediaView = adVideoMediaView;
        this.adViewParent = adViewParent;
        this.innerAdLayout = innerAdLayout;
        this.ivAdIcon = ivAdIcon;
        this.ivAdLogo = ivAdLogo;
        this.llAdScore = llAdScore;
        this.tvAdDesc = tvAdDesc;
        this.tvAdLogo = tvAdLogo;
        this.tvAdName = tvAdName;
        this.tvAdScore = tvAdScore;
    }

    public static ItemFloatBallDoubleAdCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout into the given parent; the returned binding's fields already point
        // at the inflated views.
        return DataBindingUtil.inflate(inflater, R.layout.item_float_ball_double_ad_card, root, attachToRoot);
    }

    public static ItemFloatBallDoubleAdCardBinding inflate(LayoutInflater inflater) {
        // Returns a detached tree, because the parent is null and attachToRoot is false.
        return DataBindingUtil.inflate(inflater, R.layout.item_float_ball_double_ad_card, null, false);
    }

    public static ItemFloatBallDoubleAdCardBinding bind(View view) {
        // Wraps an existing view from this layout instead of inflating a new one.
        return DataBindingUtil.bind(view);
    }
}
