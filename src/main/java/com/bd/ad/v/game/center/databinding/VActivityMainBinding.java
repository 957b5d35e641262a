/*
 * Declares the typed view fields for the main activity layout and leaves locating them to a
 * generated subclass. The layout holds four HomeTabView tabs in a tab bar, containers, a mask view
 * and a reward reminder icon and text. Each field is final and is set only by the constructor,
 * which passes the binding component, root and observed-field count on to ViewDataBinding.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.view.VMediumTextView12;
import com.bd.ad.v.game.center.widget.HomeTabView;

public abstract class VActivityMainBinding extends ViewDataBinding {

    public final HomeTabView classifyTab;

    /**
     * Typed as a plain View, so only View methods are available through this field.
     */
    public final View bottomTabMask;

    public final FrameLayout backgroundFrame;

    public final FrameLayout fragmentContainer;

    public final ImageView rewardReminderIcon;

    public final HomeTabView mainTab;

    public final HomeTabView mineTab;

    public final HomeTabView rankingTab;

    public final LinearLayout tabLayout;

    public final VMediumTextView12 rewardReminderText;

    public final FrameLayout userSystemBubble;


    /**
     * Arguments are matched to fields by name, not by position. bottomTabMask is declared second
     * among the fields but comes last here, so a subclass must pass views in this parameter order.
     */
    public VActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HomeTabView classifyTab
        , FrameLayout backgroundFrame
        , FrameLayout fragmentContainer
        , ImageView rewardReminderIcon
        , HomeTabView mainTab
        , HomeTabView mineTab
        , HomeTabView rankingTab
        , LinearLayout tabLayout
        , VMediumTextView12 rewardReminderText
        , FrameLayout userSystemBubble
         , View bottomTabMask
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classifyTab = classifyTab;
        this.backgroundFrame = backgroundFrame;
        this.fragmentContainer = fragmentContainer;
        this.rewardReminderIcon = rewardReminderIcon;
        this.mainTab = mainTab;
        this.mineTab = mineTab;
        this.rankingTab = rankingTab;
        this.tabLayout = tabLayout;
        this.rewardReminderText = rewardReminderText;
        this.userSystemBubble = userSystemBubble;
        this.bottomTabMask = bottomTabMask;
    }
}
