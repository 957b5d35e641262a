/*
 * Declares the typed fields for the SMS login screen layout and one included logo layout. The
 * fields cover the phone input, the enter button, further login entries, the privacy declaration
 * row and the two guidelines that frame the content. A generated subclass finds the views and
 * hands them to the constructor, which stores each in a final field. The constructor also
 * registers the included logo binding with setContainedBinding, so rebind requests from it go
 * through this binding.
 */
package com.bd.ad.v.game.center.func.login.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.login.views.LGFormattedEditText;

public abstract class LgFragmentLoginBySmsCaptchaBinding extends ViewDataBinding {

    public final TextView btnUserAgreement;

    public final TextView btnUserService;

    public final ConstraintLayout contentLayout;

    public final ImageView ivLoginPrivacyAgree;

    public final ImageView lgSliceIv;

    public final LinearLayout llLoginArea;

    public final LinearLayout llLoginDeclare;

    /**
     * Binding object of the included logo layout rather than a View. The implementing subclass
     * treats it as its observed local field 0.
     */
    public final IncludeLoginLogoTopBinding includeLoginLogoTop;

    public final Guideline marginEnd;

    public final Guideline marginStart;

    public final FrameLayout rootFrame;

    public final TextView ttSmsLoginEnterBtn;

    public final LGFormattedEditText ttSmsLoginPhoneInput;

    public final TextView tvDataExchange;

    public final TextView tvDyLogin;

    public final TextView tvGuestLogin;

    public final TextView tvLoginDeclare;

    public final TextView tvLoginOtherAccount;


    /**
     * The subclass must pass arguments in exactly this order. Neighbouring parameters often share
     * a type, such as marginEnd and marginStart or the run of TextViews at the end, so a swap
     * still compiles but misassigns the fields.
     */
    public LgFragmentLoginBySmsCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnUserAgreement
        , TextView btnUserService
        , ConstraintLayout contentLayout
        , ImageView ivLoginPrivacyAgree
        , ImageView lgSliceIv
        , LinearLayout llLoginArea
        , LinearLayout llLoginDeclare
        , IncludeLoginLogoTopBinding includeLoginLogoTop
        , Guideline marginEnd
        , Guideline marginStart
        , FrameLayout rootFrame
        , TextView ttSmsLoginEnterBtn
        , LGFormattedEditText ttSmsLoginPhoneInput
        , TextView tvDataExchange
        , TextView tvDyLogin
        , TextView tvGuestLogin
        , TextView tvLoginDeclare
        , TextView tvLoginOtherAccount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUserAgreement = btnUserAgreement;
        this.btnUserService = btnUserService;
        this.contentLayout = contentLayout;
        this.ivLoginPrivacyAgree = ivLoginPrivacyAgree;
        this.lgSliceIv = lgSliceIv;
        this.llLoginArea = llLoginArea;
        this.llLoginDeclare = llLoginDeclare;
        this.includeLoginLogoTop = includeLoginLogoTop;
        // Done immediately after the assignment, so the included binding forwards its rebind
        // requests to this one from the start.
        setContainedBinding(this.includeLoginLogoTop);
        this.marginEnd = marginEnd;
        this.marginStart = marginStart;
        this.rootFrame = rootFrame;
        this.ttSmsLoginEnterBtn = ttSmsLoginEnterBtn;
        this.ttSmsLoginPhoneInput = ttSmsLoginPhoneInput;
        this.tvDataExchange = tvDataExchange;
        this.tvDyLogin = tvDyLogin;
        this.tvGuestLogin = tvGuestLogin;
        this.tvLoginDeclare = tvLoginDeclare;
        this.tvLoginOtherAccount = tvLoginOtherAccount;
    }
}
