/*
 * Holds typed references to the views of the activity_setting layout, such as editUserInfoItem,
 * reserveRemindItem, logoutButton and versionText. The title bar is kept as a nested binding from
 * the common.databinding package. A single bindable String, title, is declared, and the concrete
 * subclass implements its setter. The static methods inflate or attach the layout through
 * DataBindingUtil.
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
 * Views and variables of the activity_setting layout.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    public final android.widget.TextView aboutItem;

    public final android.widget.TextView certifiedItem;

    public final android.widget.TextView certifiedText;

    public final android.view.View editUserInfoDivider;

    public final android.view.View editUserInfoItem;

    public final android.view.View hiddenAboutEntry;

    public final android.widget.TextView logoutButton;

    public final android.view.View logoutDivider;

    public final android.view.View multiAccountItem;

    public final android.view.View reserveRemindItem;

    public final android.widget.TextView reserveRemindText;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Nested binding, not a plain view; the title bar's own views and variables are reached
     * through it.
     */
    public final com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding titleBar;

    public final android.widget.TextView versionText;

    public final android.view.View webEntryItem;

    /**
     * Typed String rather than Object, so setTitle takes text directly and needs no conversion.
     */
    @Bindable
    protected String mTitle;

    /**
     * _localFieldCount is passed to the base to size the observed-field tracking of the concrete
     * subclass.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView aboutItem
            , android.widget.TextView certifiedItem
            , android.widget.TextView certifiedText
            , android.view.View editUserInfoDivider
            , android.view.View editUserInfoItem
            , android.view.View hiddenAboutEntry
            , android.widget.TextView logoutButton
            , android.view.View logoutDivider
            , android.view.View multiAccountItem
            , android.view.View reserveRemindItem
            , android.widget.TextView reserveRemindText
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding titleBar
            , android.widget.TextView versionText
            , android.view.View webEntryItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutItem = aboutItem;
        this.certifiedItem = certifiedItem;
        this.certifiedText = certifiedText;
        this.editUserInfoDivider = editUserInfoDivider;
        this.editUserInfoItem = editUserInfoItem;
        this.hiddenAboutEntry = hiddenAboutEntry;
        this.logoutButton = logoutButton;
        this.logoutDivider = logoutDivider;
        this.multiAccountItem = multiAccountItem;
        this.reserveRemindItem = reserveRemindItem;
        this.reserveRemindText = reserveRemindText;
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.versionText = versionText;
        this.webEntryItem = webEntryItem;
    }

    public abstract void setTitle(@Nullable String title);

    /**
     * Returns the last value stored by the subclass's setTitle; it is null until one is set.
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, also receives the inflated
     * view.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout parameters until it is added
     * somewhere.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false);
    }

    /**
     * view must be the root of an activity_setting layout for the result to be of this type.
     */
    public static ActivitySettingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
