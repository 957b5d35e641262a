/*
 * Abstract data binding for the privacy variant of the about screen. It holds final references to
 * the screen's views and the included title bar binding, plus a bindable title string that a
 * generated subclass pushes into the title bar through setTitle. The constructor only stores what
 * it is given, so the subclass decides which view goes to which field.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.common.view.VMediumTextView;

public abstract class ActivityAboutForPrivacyBinding extends ViewDataBinding {
    public final ConstraintLayout cpToolLayout;
    public final ConstraintLayout userAgreementLayout;
    public final ConstraintLayout websiteLayout;
    public final NiceImageView appIconView;
    /**
     * This is a child binding rather than a view; the constructor registers it with
     * setContainedBinding so that it is tied to this binding as its container.
     */
    public final com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding titleBar;
    public final LinearLayout buttonContainer;
    public final View firstSpacer;
    public final View secondSpacer;
    public final VMediumTextView appNameView;
    public final TextView appVersionView;
    public final TextView websiteUrlView;
    public final View infoView;
    @Bindable
    protected String mTitle;

    public ActivityAboutForPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout cpToolLayout, ConstraintLayout userAgreementLayout,
        ConstraintLayout websiteLayout, NiceImageView appIconView,
        com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding titleBar,
        LinearLayout buttonContainer, View firstSpacer, View secondSpacer,
        VMediumTextView appNameView, TextView appVersionView, TextView websiteUrlView,
        View infoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpToolLayout = cpToolLayout;
        this.userAgreementLayout = userAgreementLayout;
        this.websiteLayout = websiteLayout;
        this.appIconView = appIconView;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.buttonContainer = buttonContainer;
        this.firstSpacer = firstSpacer;
        this.secondSpacer = secondSpacer;
        this.appNameView = appNameView;
        this.appVersionView = appVersionView;
        this.websiteUrlView = websiteUrlView;
        this.infoView = infoView;
    }

    /**
     * Implementations store the value and schedule a rebind that forwards it to the title bar.
     */
    public abstract void setTitle(String title);

}
