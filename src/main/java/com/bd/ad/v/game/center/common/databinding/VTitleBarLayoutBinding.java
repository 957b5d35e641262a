/*
 * Typed handle on an inflated v_title_bar_layout: final fields reference its nine views with ids,
 * from the action and title containers through the back button and the left and right icons and
 * texts to the status bar view and the title text. The one bindable variable, title, is held in
 * mTitle, and setTitle is left to the concrete binding, which also puts the value into titleView.
 * inflate and bind go through DataBindingUtil, which returns the concrete binding for the layout.
 */
package com.bd.ad.v.game.center.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.R;

/**
 * Views and variables of the v_title_bar_layout layout.
 */
public abstract class VTitleBarLayoutBinding extends ViewDataBinding {
    public final android.widget.LinearLayout actionLayout;
    public final android.widget.RelativeLayout titleContainer;
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView leftIcon;
    public final android.widget.TextView leftText;
    public final android.widget.ImageView rightIcon;
    public final android.widget.TextView rightText;
    public final com.bd.ad.v.game.center.base.ui.VTitleStatusBarView statusBarView;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView titleView;
    @Bindable
    protected java.lang.String mTitle;

    protected VTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout actionLayout
            , android.widget.RelativeLayout titleContainer
            , android.widget.ImageView backButton
            , android.widget.ImageView leftIcon
            , android.widget.TextView leftText
            , android.widget.ImageView rightIcon
            , android.widget.TextView rightText
            , com.bd.ad.v.game.center.base.ui.VTitleStatusBarView statusBarView
            , com.bd.ad.v.game.center.common.view.VMediumTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.titleContainer = titleContainer;
        this.backButton = backButton;
        this.leftIcon = leftIcon;
        this.leftText = leftText;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.statusBarView = statusBarView;
        this.titleView = titleView;
    }

    /**
     * The concrete binding stores the value, marks the title dirty and requests a rebind, so the
     * text view updates when the bindings next run rather than at once.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        // May be ahead of titleView's text until the pending rebind runs.
        return mTitle;
    }

    public static VTitleBarLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_title_bar_layout, root, attachToRoot);
    }

    public static VTitleBarLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the returned root gets no layout params from the layout file until it is
        // added to a container.
        return DataBindingUtil.inflate(inflater, R.layout.v_title_bar_layout, null, false);
    }

    public static VTitleBarLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
