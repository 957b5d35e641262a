/*
 * Gives typed access to the user system header layout: three ConstraintLayout guidelines, a
 * background image, left and right activity layouts, and a Lottie animation view. A subclass
 * constructor receives these views already found and stores each one once in a public final field.
 * The static factories inflate the layout or bind an existing root through DataBindingUtil.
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
 * Views and variables of the layout_user_system_header layout.
 */
public abstract class LayoutUserSystemHeaderBinding extends ViewDataBinding {
    /**
     * Guidelines draw nothing. Changing one, for example with setGuidelinePercent, moves the views
     * constrained to it.
     */
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    public final androidx.constraintlayout.widget.Guideline middleGuideline;
    public final android.widget.ImageView headerBackground;
    /**
     * Typed as the custom activity layout classes, so callers reach their methods without casting.
     */
    public final com.bd.ad.v.game.center.usersystem.view.LeftActivityLayout leftActivityLayout;
    public final com.bd.ad.v.game.center.usersystem.view.RightActivityLayout rightActivityLayout;
    /**
     * Holds the animation view only; the binding starts no animation itself.
     */
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    public final androidx.constraintlayout.widget.Guideline startGuideline;

    protected LayoutUserSystemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Guideline endGuideline
            , androidx.constraintlayout.widget.Guideline middleGuideline
            , android.widget.ImageView headerBackground
            , com.bd.ad.v.game.center.usersystem.view.LeftActivityLayout leftActivityLayout
            , com.bd.ad.v.game.center.usersystem.view.RightActivityLayout rightActivityLayout
            , com.airbnb.lottie.LottieAnimationView lottieView
            , androidx.constraintlayout.widget.Guideline startGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endGuideline = endGuideline;
        this.middleGuideline = middleGuideline;
        this.headerBackground = headerBackground;
        this.leftActivityLayout = leftActivityLayout;
        this.rightActivityLayout = rightActivityLayout;
        this.lottieView = lottieView;
        this.startGuideline = startGuideline;
    }

    /**
     * When attachToRoot is true the root is added to root; a non-null root also supplies the
     * layout params.
     */
    public static LayoutUserSystemHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_user_system_header, root, attachToRoot);
    }

    /**
     * Inflates with no parent and leaves the root detached.
     */
    public static LayoutUserSystemHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_user_system_header, null, false);
    }

    public static LayoutUserSystemHeaderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
