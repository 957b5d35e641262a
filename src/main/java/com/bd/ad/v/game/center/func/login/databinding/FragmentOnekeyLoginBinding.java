/*
 * Declares typed references to every view of the one-key login page, plus the nested logo bar
 * binding. It also gives an inflate helper that builds the page from its layout resource. The
 * subclass sets each field once in its constructor, passing views from its mapped slot array in
 * the argument order below. The order of these parameters and the casts in the subclass must
 * therefore agree.
 */
package com.bd.ad.v.game.center.func.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.func.login.R;

/**
 * Views of the one-key login page: the masked number, the login button, the agreements and the loading card.
 */
public abstract class FragmentOnekeyLoginBinding extends ViewDataBinding {
    public final TextView btnOneKeyLogin;
    public final TextView btnOperatorTermsOfService;
    public final CardView cardViewLoading;
    public final ConstraintLayout clOneKeyLogin;
    public final TextView helpQqTv;
    public final ImageView ivLoginPrivacyAgree;
    /**
     * This is a nested binding rather than a view, and the back and close buttons live inside it.
     */
    public final IncludeLoginLogoTopBinding loginLogo;
    public final LinearLayout questionHelp;
    public final TextView tvContent;
    public final TextView tvDataExchange;
    public final TextView tvLoginDeclare;
    public final TextView tvOperatorCertification;
    public final TextView tvOtherLogin;
    public final TextView tvPhone;
    public final TextView tvPhonePrivacy;
    public final TextView tvUserAgreement;

    /**
     * The arguments follow the field order, which is alphabetical by name, not the slot order in
     * the layout. Each cast in the subclass therefore picks its slot by index.
     */
    protected FragmentOnekeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnOneKeyLogin
            , TextView btnOperatorTermsOfService
            , CardView cardViewLoading
            , ConstraintLayout clOneKeyLogin
            , TextView helpQqTv
            , ImageView ivLoginPrivacyAgree
            , IncludeLoginLogoTopBinding loginLogo
            , LinearLayout questionHelp
            , TextView tvContent
            , TextView tvDataExchange
            , TextView tvLoginDeclare
            , TextView tvOperatorCertification
            , TextView tvOtherLogin
            , TextView tvPhone
            , TextView tvPhonePrivacy
            , TextView tvUserAgreement
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOneKeyLogin = btnOneKeyLogin;
        this.btnOperatorTermsOfService = btnOperatorTermsOfService;
        this.cardViewLoading = cardViewLoading;
        this.clOneKeyLogin = clOneKeyLogin;
        this.helpQqTv = helpQqTv;
        this.ivLoginPrivacyAgree = ivLoginPrivacyAgree;
        this.loginLogo = loginLogo;
        // Ties the logo bar binding to this one as its container, so it is handled along with this
        // page's binding.
        setContainedBinding(this.loginLogo);
        this.questionHelp = questionHelp;
        this.tvContent = tvContent;
        this.tvDataExchange = tvDataExchange;
        this.tvLoginDeclare = tvLoginDeclare;
        this.tvOperatorCertification = tvOperatorCertification;
        this.tvOtherLogin = tvOtherLogin;
        this.tvPhone = tvPhone;
        this.tvPhonePrivacy = tvPhonePrivacy;
        this.tvUserAgreement = tvUserAgreement;
    }

    /**
     * The layout resource comes from this module's R. With attachToRoot true the page is added to
     * root at once; with false, attaching is left to the caller.
     */
    public static FragmentOnekeyLoginBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onekey_login, root, attachToRoot);
    }
}
