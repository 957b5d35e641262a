/*
 * Declares the binding for a title bar layout. It holds eight view references, which include the
 * icon and text views on each side, the status bar view, the title container, the title text and
 * an action layout. It also holds a bindable title string. A subclass supplies setTitle.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.base.ui.VTitleStatusBarView;

public abstract class VTitleBarLayoutBinding extends ViewDataBinding {

    /**
     * Each view reference is final and comes from the constructor arguments.
     */
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final VTitleStatusBarView statusBarView;
    public final RelativeLayout titleContainer;
    public final VMediumTextView titleView;
    public final TextView leftText;
    public final TextView rightText;
    public final LinearLayout actionLayout;

    /**
     * Holds the title string that setTitle implementations store.
     */
    @Bindable
    protected String mTitle;

    /**
     * Passes the binding component, the root and the local field count to ViewDataBinding, then
     * keeps the eight views in parameter order.
     */
    public VTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , com.bd.ad.v.game.center.base.ui.VTitleStatusBarView statusBarView
        , android.widget.RelativeLayout titleContainer
        , com.bd.ad.v.game.center.common.view.VMediumTextView titleView
        , android.widget.TextView leftText
        , android.widget.TextView rightText
        , android.widget.LinearLayout actionLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statusBarView = statusBarView;
        this.titleContainer = titleContainer;
        this.titleView = titleView;
        this.leftText = leftText;
        this.rightText = rightText;
        this.actionLayout = actionLayout;
    }

    /**
     * Implementations are expected to store the title in mTitle.
     */
    public abstract void setTitle(String Title);

}
