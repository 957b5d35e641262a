/*
 * Holds the ad switch, header image and included title bar of the activity_ad_privacy_setting
 * layout, plus the title variable, which a subclass stores and applies through setTitle. Static
 * factories inflate the layout or bind a view already inflated from it.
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
 * Views and variables of the activity_ad_privacy_setting layout.
 */
public abstract class ActivityAdPrivacySettingBinding extends ViewDataBinding {
    /**
     * CompoundButton covers switches and check boxes, so checked state is read through it without
     * a cast.
     */
    public final android.widget.CompoundButton adSwitch;
    public final android.view.View headerImage;
    public final com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding titleBar;
    /**
     * Any object is accepted here; getTitle returns it as set, or null when it is unset.
     */
    @Bindable
    protected java.lang.Object mTitle;

    protected ActivityAdPrivacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.CompoundButton adSwitch
            , android.view.View headerImage
            , com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adSwitch = adSwitch;
        this.headerImage = headerImage;
        this.titleBar = titleBar;
    }

    /**
     * getTitle reads only mTitle, so an implementation that does not store the value there leaves
     * getTitle returning the old value.
     */
    public abstract void setTitle(@Nullable java.lang.Object title);

    @Nullable
    public java.lang.Object getTitle() {
        return mTitle;
    }

    public static ActivityAdPrivacySettingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ad_privacy_setting, root, attachToRoot);
    }

    public static ActivityAdPrivacySettingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ad_privacy_setting, null, false);
    }

    public static ActivityAdPrivacySettingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
