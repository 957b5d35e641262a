/*
 * Gives the logo bar's back and close buttons as typed fields, which the subclass constructor
 * fills once from its mapped views.
 */
package com.bd.ad.v.game.center.func.login.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the logo bar above the login pages: back and close.
 */
public abstract class IncludeLoginLogoTopBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivClose;

    protected IncludeLoginLogoTopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBack
            , ImageView ivClose
    ) {
        // The arguments arrive back first and close second, matching slots 1 and 2 of the mapped
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivClose = ivClose;
    }
}
