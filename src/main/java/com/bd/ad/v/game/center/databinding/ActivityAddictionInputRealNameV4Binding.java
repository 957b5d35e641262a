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
 * Views and variables of the activity_addiction_input_real_name_v4 layout.
 */
public abstract class ActivityAddictionInputRealNameV4Binding extends ViewDataBinding {
    public final android.view.View agreementTv;
    public final com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBinding authing;
    public final android.view.View backTv;
    public final androidx.constraintlayout.widget.ConstraintLayout closeView;
    public final android.view.View footerTv;
    public final android.view.View hintTv;
    public final android.view.View idInput;
    public final android.widget.FrameLayout inputContainer;
    public final android.view.View inputScrollView;
    public final android.widget.ImageView ivAgreementLinkBtn;
    public final com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBinding loading;
    public final android.view.View logoIv;
    public final android.view.View nameInput;
    public final android.view.View submitTv;
    public final android.view.View subtitleTv;
    public final android.view.View titleTv;

    protected ActivityAddictionInputRealNameV4Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View agreementTv
            , com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBinding authing
            , android.view.View backTv
            , androidx.constraintlayout.widget.ConstraintLayout closeView
            , android.view.View footerTv
            , android.view.View hintTv
            , android.view.View idInput
            , android.widget.FrameLayout inputContainer
            , android.view.View inputScrollView
            , android.widget.ImageView ivAgreementLinkBtn
            , com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBinding loading
            , android.view.View logoIv
            , android.view.View nameInput
            , android.view.View submitTv
            , android.view.View subtitleTv
            , android.view.View titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementTv = agreementTv;
        this.authing = authing;
        this.backTv = backTv;
        this.closeView = closeView;
        this.footerTv = footerTv;
        this.hintTv = hintTv;
        this.idInput = idInput;
        this.inputContainer = inputContainer;
        this.inputScrollView = inputScrollView;
        this.ivAgreementLinkBtn = ivAgreementLinkBtn;
        this.loading = loading;
        this.logoIv = logoIv;
        this.nameInput = nameInput;
        this.submitTv = submitTv;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
    }

    public static ActivityAddictionInputRealNameV4Binding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_addiction_input_real_name_v4, root, attachToRoot);
    }

    public static ActivityAddictionInputRealNameV4Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_addiction_input_real_name_v4, null, false);
    }

    public static ActivityAddictionInputRealNameV4Binding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
