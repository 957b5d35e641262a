/*
 * Holds the views of a tip dialog (a title, scrolling content, top and bottom shadow views and a
 * button) for a subclass that maps them from the inflated layout. The constructor stores each view
 * it is given and passes the local field count to ViewDataBinding; there are no bindable
 * variables.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

public
abstract class DialogTipActivityBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.Button knowButton;
    public final com.bd.ad.v.game.center.view.MaxHeightScrollView scrollView;
    public final android.widget.TextView contentText;
    public final com.bd.ad.v.game.center.common.view.VMediumTextView titleText;
    public final android.view.View topShadowView;
    public final android.view.View bottomShadowView;

    /**
     * The arguments arrive in the order the subclass casts them from its bindings array, so this
     * parameter order has to stay in step with that cast list.
     */
    public DialogTipActivityBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button knowButton
        , com.bd.ad.v.game.center.view.MaxHeightScrollView scrollView
        , android.widget.TextView contentText
        , com.bd.ad.v.game.center.common.view.VMediumTextView titleText
        , android.view.View topShadowView
        , android.view.View bottomShadowView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.knowButton = knowButton;
        this.scrollView = scrollView;
        this.contentText = contentText;
        this.titleText = titleText;
        this.topShadowView = topShadowView;
        this.bottomShadowView = bottomShadowView;
    }
}
