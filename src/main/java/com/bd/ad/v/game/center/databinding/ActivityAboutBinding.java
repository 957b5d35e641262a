/*
 * Holds direct references to the views of the activity_about layout, filled once by the
 * constructor, and offers static ways to get a binding either by inflating that layout or by
 * binding a view already inflated from it. The layout declares no variables here, so the binding
 * only exposes views. The class is abstract, so a concrete subclass must supply the rebinding
 * methods ViewDataBinding requires.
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
 * Views and variables of the activity_about layout.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    /**
     * This is a binding of the included title bar layout rather than a plain view, so the title
     * bar's own views and variables are reached through it.
     */
    public final com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding titleBar;
    public final android.widget.TextView privacyPolicy;
    public final androidx.constraintlayout.widget.ConstraintLayout rlDebugInfo;
    public final android.widget.TextView tvDebugInfo;
    public final android.widget.TextView tvDebugInfoCopy;
    public final android.widget.TextView tvDebugInfoReport;
    public final android.widget.TextView tvDebugInfoReportLark;
    public final android.widget.TextView userAgreement;
    public final com.bd.ad.v.game.center.base.ui.NiceImageView vAboutIconIv;
    public final android.widget.LinearLayout vAboutPolicyLl;
    public final android.widget.TextView vAboutVersionTv;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; each view argument is stored in the
     * final field of the same name and never reassigned.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding titleBar
            , android.widget.TextView privacyPolicy
            , androidx.constraintlayout.widget.ConstraintLayout rlDebugInfo
            , android.widget.TextView tvDebugInfo
            , android.widget.TextView tvDebugInfoCopy
            , android.widget.TextView tvDebugInfoReport
            , android.widget.TextView tvDebugInfoReportLark
            , android.widget.TextView userAgreement
            , com.bd.ad.v.game.center.base.ui.NiceImageView vAboutIconIv
            , android.widget.LinearLayout vAboutPolicyLl
            , android.widget.TextView vAboutVersionTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.privacyPolicy = privacyPolicy;
        this.rlDebugInfo = rlDebugInfo;
        this.tvDebugInfo = tvDebugInfo;
        this.tvDebugInfoCopy = tvDebugInfoCopy;
        this.tvDebugInfoReport = tvDebugInfoReport;
        this.tvDebugInfoReportLark = tvDebugInfoReportLark;
        this.userAgreement = userAgreement;
        this.vAboutIconIv = vAboutIconIv;
        this.vAboutPolicyLl = vAboutPolicyLl;
        this.vAboutVersionTv = vAboutVersionTv;
    }

    /**
     * Inflates activity_about under root; with attachToRoot false, root only supplies layout
     * parameters and the caller adds the view later.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot);
    }

    /**
     * Same as inflating with a null parent and no attaching, so the root view has no layout
     * parameters until it is added somewhere.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_about, null, false);
    }

    public static ActivityAboutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
