/*
 * Declares the typed fields for the SMS code entry screen, all set once by the constructor from
 * views a generated subclass locates. The fields cover a formatted phone field, the code input, a
 * resend button, two text labels and an included logo layout. The constructor registers the
 * included logo binding with setContainedBinding, so its rebind requests are forwarded here.
 */
package com.bd.ad.v.game.center.func.login.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.view.VMediumTextView;
import com.bd.ad.v.game.center.login.views.LGFormattedEditText;
import com.bd.ad.v.game.center.login.views.VerifyCodeEditText;

public abstract class LgFragmentSmsCaptchaBinding extends ViewDataBinding {

    public final ConstraintLayout containerLayout;

    public final LGFormattedEditText sendCodePhone;

    public final TextView resendButton;

    public final IncludeLoginLogoTopBinding loginLogoTop;

    public final FrameLayout rootFrame;

    public final VerifyCodeEditText smsCodeEditText;

    public final TextView hadSendText;

    public final VMediumTextView titleText;


    /**
     * Parameters must be passed in this order. resendButton and hadSendText are both TextViews, so
     * swapping them still compiles but fills the wrong fields.
     */
    public LgFragmentSmsCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout containerLayout
        , LGFormattedEditText sendCodePhone
        , TextView resendButton
        , IncludeLoginLogoTopBinding loginLogoTop
        , FrameLayout rootFrame
        , VerifyCodeEditText smsCodeEditText
        , TextView hadSendText
        , VMediumTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.sendCodePhone = sendCodePhone;
        this.resendButton = resendButton;
        this.loginLogoTop = loginLogoTop;
        // Registered right after assignment, so the included binding never requests a rebind on
        // its own before this link exists.
        setContainedBinding(this.loginLogoTop);
        this.rootFrame = rootFrame;
        this.smsCodeEditText = smsCodeEditText;
        this.hadSendText = hadSendText;
        this.titleText = titleText;
    }
}
