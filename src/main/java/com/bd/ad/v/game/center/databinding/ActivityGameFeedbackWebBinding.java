/*
 * Exposes the views of the activity_game_feedback_web layout as public final fields, set once by a
 * subclass through the protected constructor. Besides ordinary views, the fields include two
 * ConstraintLayout Guidelines and an android.webkit.WebView; all are plain views, with no nested
 * bindings. The static inflate methods create the layout through DataBindingUtil, and bind wraps a
 * tree already inflated from it.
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
 * Views and variables of the activity_game_feedback_web layout.
 */
public abstract class ActivityGameFeedbackWebBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.Guideline glContentTop;
    public final androidx.constraintlayout.widget.Guideline glTitleTop;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivClose;
    public final android.widget.FrameLayout layoutContent;
    public final android.widget.FrameLayout layoutRoot;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvTitle;
    public final android.webkit.WebView webView;

    /**
     * Stores each argument unchanged; the subclass passes 0 as _localFieldCount because nothing
     * here is observed.
     */
    protected ActivityGameFeedbackWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Guideline glContentTop
            , androidx.constraintlayout.widget.Guideline glTitleTop
            , android.widget.ImageView ivBack
            , android.widget.ImageView ivClose
            , android.widget.FrameLayout layoutContent
            , android.widget.FrameLayout layoutRoot
            , android.widget.ProgressBar progressBar
            , android.widget.TextView tvTitle
            , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glContentTop = glContentTop;
        this.glTitleTop = glTitleTop;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.layoutContent = layoutContent;
        this.layoutRoot = layoutRoot;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    /**
     * attachToRoot true adds the tree to root; false uses root only for layout parameters.
     */
    public static ActivityGameFeedbackWebBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_game_feedback_web, root, attachToRoot);
    }

    public static ActivityGameFeedbackWebBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_game_feedback_web, null, false);
    }

    /**
     * The view must come from activity_game_feedback_web, or the binding returned will not be of
     * this type.
     */
    public static ActivityGameFeedbackWebBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
