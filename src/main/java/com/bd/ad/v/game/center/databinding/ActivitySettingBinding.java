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
    public final androidx.constraintlayout.widget.ConstraintLayout clContactToUs;
    public final androidx.constraintlayout.widget.ConstraintLayout clInterestSetting;
    public final androidx.constraintlayout.widget.ConstraintLayout clSettingCheckUpdate;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.Group groupAccountManager;
    public final androidx.constraintlayout.widget.Group groupInterestSetting;
    public final android.widget.TextView ivRealNameVerify;
    public final androidx.constraintlayout.widget.ConstraintLayout llySettingQuestion;
    public final android.view.View redPoint;
    public final com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding titleBar;
    public final android.view.View space;
    public final android.view.View space0;
    public final android.view.View space1;
    public final android.view.View space10;
    public final android.view.View space11;
    public final android.view.View space2;
    public final android.view.View space3;
    public final android.view.View space4;
    public final android.view.View space6;
    public final android.view.View spaceA;
    public final android.view.View spaceAccountManager;
    public final android.view.View spaceInterestSetting;
    public final android.view.View spacePhone;
    public final android.widget.TextView tvAbout;
    public final android.widget.TextView tvAccountManager;
    public final android.widget.TextView tvCleanMemory;
    public final android.widget.TextView tvInterestSelected;
    public final android.widget.TextView tvInterestSelectedSuffix;
    public final android.widget.TextView tvInterestTitle;
    public final android.widget.TextView tvJoinQq;
    public final android.widget.TextView tvPlaySetting;
    public final android.widget.TextView tvPrivacySetting;
    public final android.widget.TextView tvQqGroupNum;
    public final android.widget.TextView tvRealName;
    public final android.widget.TextView tvRemindPhone;
    public final android.widget.TextView tvRemindPhoneNumber;
    public final android.widget.TextView tvSettingLoginout;
    public final android.widget.TextView tvSettingUserInfo;
    public final android.widget.TextView tvSettingVersion;
    public final android.view.View vInterestRedPoint;
    public final androidx.constraintlayout.widget.ConstraintLayout viewInfo;

    @Bindable
    protected String mUserInfo;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clContactToUs
            , androidx.constraintlayout.widget.ConstraintLayout clInterestSetting
            , androidx.constraintlayout.widget.ConstraintLayout clSettingCheckUpdate
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.constraintlayout.widget.Group groupAccountManager
            , androidx.constraintlayout.widget.Group groupInterestSetting
            , android.widget.TextView ivRealNameVerify
            , androidx.constraintlayout.widget.ConstraintLayout llySettingQuestion
            , android.view.View redPoint
            , com.bd.ad.v.game.center.common.databinding.VTitleBarLayoutBinding titleBar
            , android.view.View space
            , android.view.View space0
            , android.view.View space1
            , android.view.View space10
            , android.view.View space11
            , android.view.View space2
            , android.view.View space3
            , android.view.View space4
            , android.view.View space6
            , android.view.View spaceA
            , android.view.View spaceAccountManager
            , android.view.View spaceInterestSetting
            , android.view.View spacePhone
            , android.widget.TextView tvAbout
            , android.widget.TextView tvAccountManager
            , android.widget.TextView tvCleanMemory
            , android.widget.TextView tvInterestSelected
            , android.widget.TextView tvInterestSelectedSuffix
            , android.widget.TextView tvInterestTitle
            , android.widget.TextView tvJoinQq
            , android.widget.TextView tvPlaySetting
            , android.widget.TextView tvPrivacySetting
            , android.widget.TextView tvQqGroupNum
            , android.widget.TextView tvRealName
            , android.widget.TextView tvRemindPhone
            , android.widget.TextView tvRemindPhoneNumber
            , android.widget.TextView tvSettingLoginout
            , android.widget.TextView tvSettingUserInfo
            , android.widget.TextView tvSettingVersion
            , android.view.View vInterestRedPoint
            , androidx.constraintlayout.widget.ConstraintLayout viewInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContactToUs = clContactToUs;
        this.clInterestSetting = clInterestSetting;
        this.clSettingCheckUpdate = clSettingCheckUpdate;
        this.rootLayout = rootLayout;
        this.groupAccountManager = groupAccountManager;
        this.groupInterestSetting = groupInterestSetting;
        this.ivRealNameVerify = ivRealNameVerify;
        this.llySettingQuestion = llySettingQuestion;
        this.redPoint = redPoint;
        this.titleBar = titleBar;
        this.space = space;
        this.space0 = space0;
        this.space1 = space1;
        this.space10 = space10;
        this.space11 = space11;
        this.space2 = space2;
        this.space3 = space3;
        this.space4 = space4;
        this.space6 = space6;
        this.spaceA = spaceA;
        this.spaceAccountManager = spaceAccountManager;
        this.spaceInterestSetting = spaceInterestSetting;
        this.spacePhone = spacePhone;
        this.tvAbout = tvAbout;
        this.tvAccountManager = tvAccountManager;
        this.tvCleanMemory = tvCleanMemory;
        this.tvInterestSelected = tvInterestSelected;
        this.tvInterestSelectedSuffix = tvInterestSelectedSuffix;
        this.tvInterestTitle = tvInterestTitle;
        this.tvJoinQq = tvJoinQq;
        this.tvPlaySetting = tvPlaySetting;
        this.tvPrivacySetting = tvPrivacySetting;
        this.tvQqGroupNum = tvQqGroupNum;
        this.tvRealName = tvRealName;
        this.tvRemindPhone = tvRemindPhone;
        this.tvRemindPhoneNumber = tvRemindPhoneNumber;
        this.tvSettingLoginout = tvSettingLoginout;
        this.tvSettingUserInfo = tvSettingUserInfo;
        this.tvSettingVersion = tvSettingVersion;
        this.vInterestRedPoint = vInterestRedPoint;
        this.viewInfo = viewInfo;
    }

    public abstract void setUserInfo(@Nullable String UserInfo);

    public static ActivitySettingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false);
    }

    public static ActivitySettingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
