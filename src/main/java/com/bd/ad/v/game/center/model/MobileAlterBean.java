/*
 * Carries the SMS reminder flag, the phone number and its iv string, built either through the
 * public constructor or from a Parcel. The Parcel constructor reads sms_alert as an int, then
 * mobile, then iv, which mirrors writeToParcel, and CREATOR uses that constructor to unparcel.
 */
package com.bd.ad.v.game.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * The SMS reminder setting for reserved games: on (1) or off, and the phone number, encrypted
 * with iv.
 */
public class MobileAlterBean implements IGsonBean, Parcelable {
    private int sms_alert;
    private String mobile;
    private String iv;

    /**
     * Stores the values as given without checks; a null mobile or iv is written as a null string
     * and reads back as null.
     */
    public MobileAlterBean(int smsAlert, String mobile, String iv) {
        this.sms_alert = smsAlert;
        this.mobile = mobile;
        this.iv = iv;
    }

    /**
     * The int, string, string order must match writeToParcel, or the phone number would be read
     * into the wrong field.
     */
    protected MobileAlterBean(Parcel in) {
        sms_alert = in.readInt();
        mobile = in.readString();
        iv = in.readString();
    }

    public int getSms_alert() {
        return sms_alert;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIv() {
        return iv;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sms_alert);
        dest.writeString(mobile);
        dest.writeString(iv);
    }

    public static final Creator<MobileAlterBean> CREATOR = new Creator<MobileAlterBean>() {
        @Override
        public MobileAlterBean createFromParcel(Parcel in) {
            return new MobileAlterBean(in);
        }

        @Override
        public MobileAlterBean[] newArray(int size) {
            return new MobileAlterBean[size];
        }
    };
}
