/*
 * Holds typed references to fourteen views and two included-layout bindings of the
 * activity_addiction_input_real_name_origin_land_scape layout, with static factories to inflate it
 * or attach to a view inflated from it. A concrete subclass resolves each view and hands it to the
 * protected constructor, which stores it unchanged in a final field. The field set matches the one
 * in ActivityAddictionInputRealNameOriginBinding, but the layout resource differs.
 */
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
 * Views and variables of the activity_addiction_input_real_name_origin_land_scape layout.
 */
public abstract class ActivityAddictionInputRealNameOriginLandScapeBinding extends ViewDataBinding {
    public final android.widget.TextView agreementTv;
    /**
     * Binding object for an included layout, not a View; its inner views are reached through its
     * own fields.
     */
    public final com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBinding authing;
    public final android.widget.TextView backTv;
    public final androidx.constraintlayout.widget.ConstraintLayout closeView;
    public final android.widget.TextView footerTv;
    public final android.widget.TextView hintTv;
    public final android.widget.EditText idInput;
    public final androidx.constraintlayout.widget.ConstraintLayout inputContainer;
    public final android.widget.ScrollView inputScrollView;
    public final android.widget.ImageView ivAgreementLinkBtn;
    /**
     * Second included-layout binding; it is a binding object like authing.
     */
    public final com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBinding loading;
    public final android.widget.ImageView logoIv;
    public final android.widget.EditText nameInput;
    public final android.widget.TextView submitTv;
    public final android.widget.TextView subtitleTv;
    public final android.widget.TextView titleTv;

    /**
     * _localFieldCount goes to ViewDataBinding together with the root. The views come in already
     * cast and in this fixed order, so the parameter order must match what the subclass passes.
     */
    protected ActivityAddictionInputRealNameOriginLandScapeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView agreementTv
            , com.bd.ad.v.game.center.databinding.LayoutAddictionGotoAuthLoadingBinding authing
            , android.widget.TextView backTv
            , androidx.constraintlayout.widget.ConstraintLayout closeView
            , android.widget.TextView footerTv
            , android.widget.TextView hintTv
            , android.widget.EditText idInput
            , androidx.constraintlayout.widget.ConstraintLayout inputContainer
            , android.widget.ScrollView inputScrollView
            , android.widget.ImageView ivAgreementLinkBtn
            , com.bd.ad.v.game.center.databinding.LayoutAddictionRealNameLoadingBinding loading
            , android.widget.ImageView logoIv
            , android.widget.EditText nameInput
            , android.widget.TextView submitTv
            , android.widget.TextView subtitleTv
            , android.widget.TextView titleTv
    ) {
        // The superclass is set up first; the field assignments follow in the same order as the
        // parameters.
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

    /**
     * Inflates through DataBindingUtil so the concrete binding registered for this layout id is
     * created. When attachToRoot is false, root only supplies layout parameters and may be null.
     */
    public static ActivityAddictionInputRealNameOriginLandScapeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_addiction_input_real_name_origin_land_scape, root, attachToRoot);
    }

    /**
     * Inflates without a parent or attachment, so the root view carries no container layout
     * parameters until it is added somewhere.
     */
    public static ActivityAddictionInputRealNameOriginLandScapeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_addiction_input_real_name_origin_land_scape, null, false);
    }

    /**
     * Attaches to a view already inflated from this layout. DataBindingUtil returns the binding
     * already stored on the view when present, otherwise it builds one.
     */
    public static ActivityAddictionInputRealNameOriginLandScapeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
