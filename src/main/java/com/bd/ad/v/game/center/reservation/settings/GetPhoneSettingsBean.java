package com.bd.ad.v.game.center.reservation.settings;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/** Settings for which login types may bind a phone for reservation reminders. */
public class GetPhoneSettingsBean implements IGsonBean {
    @SerializedName("login_type_phone")
    private boolean loginTypePhone;
    @SerializedName("login_type_not_phone")
    private boolean loginTypeNotPhone;

    public void setLoginTypePhone(boolean loginTypePhone) {
        this.loginTypePhone = loginTypePhone;
    }

    public void setLoginTypeNotPhone(boolean loginTypeNotPhone) {
        this.loginTypeNotPhone = loginTypeNotPhone;
    }
}
