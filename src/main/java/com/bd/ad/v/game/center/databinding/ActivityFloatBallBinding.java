/*
 * Exposes the views of the activity_float_ball layout as public final fields, which a subclass
 * fills once through the protected constructor. Most fields are views of varied types, from an
 * AppBarLayout to plain View and LinearLayout rows. includedContent is different: it is the
 * binding of a nested layout, and that layout's own views are reached through it. The static
 * inflate methods create the layout via DataBindingUtil, and bind wraps an already inflated tree.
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
 * Views and variables of the activity_float_ball layout.
 */
public abstract class ActivityFloatBallBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * A binding, not a view; the subclass keeps its rebind work and lifecycle owner in step with
     * this one.
     */
    public final com.bd.ad.v.game.center.databinding.IncludeFloatBallContentBinding includedContent;
    public final android.widget.ImageView ivBg;
    public final android.widget.ImageView ivBgSpace;
    public final android.widget.ImageView ivTopArrow;
    public final android.view.View leftSpace;
    public final android.widget.LinearLayout llContent;
    public final android.widget.LinearLayout llExitGame;
    public final android.widget.LinearLayout llFeedBack;
    public final android.widget.LinearLayout llGameCircle;
    public final android.widget.LinearLayout llRecord;
    public final android.view.View rootFrame;
    public final android.widget.FrameLayout viewSpace;

    /**
     * Each argument is stored unchanged; the subclass passes 1 as _localFieldCount, giving one
     * observed slot for includedContent.
     */
    protected ActivityFloatBallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , com.bd.ad.v.game.center.databinding.IncludeFloatBallContentBinding includedContent
            , android.widget.ImageView ivBg
            , android.widget.ImageView ivBgSpace
            , android.widget.ImageView ivTopArrow
            , android.view.View leftSpace
            , android.widget.LinearLayout llContent
            , android.widget.LinearLayout llExitGame
            , android.widget.LinearLayout llFeedBack
            , android.widget.LinearLayout llGameCircle
            , android.widget.LinearLayout llRecord
            , android.view.View rootFrame
            , android.widget.FrameLayout viewSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.includedContent = includedContent;
        this.ivBg = ivBg;
        this.ivBgSpace = ivBgSpace;
        this.ivTopArrow = ivTopArrow;
        this.leftSpace = leftSpace;
        this.llContent = llContent;
        this.llExitGame = llExitGame;
        this.llFeedBack = llFeedBack;
        this.llGameCircle = llGameCircle;
        this.llRecord = llRecord;
        this.rootFrame = rootFrame;
        this.viewSpace = viewSpace;
    }

    /**
     * With attachToRoot false, root only lends layout parameters; with true, the tree is added to
     * it.
     */
    public static ActivityFloatBallBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_float_ball, root, attachToRoot);
    }

    public static ActivityFloatBallBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the returned root view to a hierarchy
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_float_ball, null, false);
    }

    public static ActivityFloatBallBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
