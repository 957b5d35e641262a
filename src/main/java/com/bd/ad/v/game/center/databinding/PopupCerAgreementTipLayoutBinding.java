/*
 * Declares the binding type for the certificate agreement tip popup layout, which has no id-tagged
 * views or variables. The static methods obtain instances through DataBindingUtil, either by
 * inflating that layout or by wrapping an existing view.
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
 * Views and variables of the popup_cer_agreement_tip_layout layout.
 */
public abstract class PopupCerAgreementTipLayoutBinding extends ViewDataBinding {

    /**
     * No views are passed in, since the layout exposes only its root.
     */
    protected PopupCerAgreementTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot decides whether the new tree is added to root or only sized against it.
     */
    public static PopupCerAgreementTipLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_cer_agreement_tip_layout, root, attachToRoot);
    }

    /**
     * Inflates without a parent and returns the detached tree.
     */
    public static PopupCerAgreementTipLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_cer_agreement_tip_layout, null, false);
    }

    /**
     * The view passed in should be the root of an inflated popup_cer_agreement_tip_layout.
     */
    public static PopupCerAgreementTipLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
