/*
 * Declares the typed binding for activity_virtual_record_rule, exposing six views, among them a
 * WebView and a progress bar, as public final fields. Static factories inflate the layout or
 * attach to an existing root through DataBindingUtil, which supplies the generated subclass.
 * Callers then drive the page through these fields.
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
 * Views and variables of the activity_virtual_record_rule layout.
 */
public abstract class ActivityVirtualRecordRuleBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    public final android.widget.ImageView ivBack;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvRecord;
    public final android.widget.TextView tvTitle;
    public final android.webkit.WebView webView;

    /**
     * Parameters arrive in the same order as the fields, and the subclass supplies them from
     * bindings slots 1 to 6.
     */
    protected ActivityVirtualRecordRuleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clContent
            , android.widget.ImageView ivBack
            , android.widget.ProgressBar progressBar
            , android.widget.TextView tvRecord
            , android.widget.TextView tvTitle
            , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.tvRecord = tvRecord;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    public static ActivityVirtualRecordRuleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; the binding is returned
        // either way.
        return DataBindingUtil.inflate(inflater, R.layout.activity_virtual_record_rule, root, attachToRoot);
    }

    public static ActivityVirtualRecordRuleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_virtual_record_rule, null, false);
    }

    public static ActivityVirtualRecordRuleBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
