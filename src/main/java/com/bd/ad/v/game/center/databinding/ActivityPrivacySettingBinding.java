/*
 * Exposes the single id-bearing TextView of the activity_privacy_setting layout. Bindings are
 * created or attached through DataBindingUtil, which builds the concrete subclass that fills the
 * field.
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
 * Views and variables of the activity_privacy_setting layout.
 */
public abstract class ActivityPrivacySettingBinding extends ViewDataBinding {
    public final android.widget.TextView tvGuideLine;

    /**
     * The layout declares no variables, so only the base arguments and the one view are passed in.
     */
    protected ActivityPrivacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvGuideLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGuideLine = tvGuideLine;
    }

    public static ActivityPrivacySettingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_privacy_setting, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root view itself.
     */
    public static ActivityPrivacySettingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_privacy_setting, null, false);
    }

    /**
     * The view must be the root of this layout inflated with data binding; the result is cast to
     * this type at the call site.
     */
    public static ActivityPrivacySettingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
