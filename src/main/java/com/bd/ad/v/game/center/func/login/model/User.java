/*
 * Holds one user as a Gson-mapped object: session fields from the login server and account fields
 * from the app server. It is read from JSON with parseUser and written back with toJson, both
 * through the shared HttpGsonHolder instance. isAccountLogin separates guests from accounts by
 * loginType. convertVInfo merges a fresh app-server user into an existing one and keeps that
 * user's session fields. The nested Permission and TitlesBean types give the JSON shapes of the
 * permission and titles fields.
 */
package com.bd.ad.v.game.center.func.login.model;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.http.gson.HttpGsonHolder;
import com.bd.ad.v.game.center.func.login.http.dto.LGMobileQueryObj;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user: the login SDK's session fields plus the app server's account info.
 */
public class User {

    @SerializedName("open_id")
    public String openId;
    @SerializedName("user_id")
    public long userId;
    public String token;
    @SerializedName("login_type")
    public String loginType;
    public String mobile;
    @SerializedName("phone_cloud_login")
    public boolean phoneCloudLogin;

    // fields below come from the app server
    public String authorization;
    @SerializedName("nickname")
    public String nickName;
    public String avatar;
    public String money;
    @SerializedName("ad_coupon")
    public String adCoupon;
    @SerializedName("register_time")
    public long registerTime;
    public boolean identify;
    public boolean adult;
    public List<TitlesBean> titles;
    public Permission permission;
    public String V_TOKEN;

    /**
     * Returns null for null or empty text. Any other text goes to Gson, which can throw on
     * malformed JSON, and the login callbacks catch that exception.
     */
    public static User parseUser(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return HttpGsonHolder.getGson().fromJson(json, User.class);
    }

    public String toJson() {
        return HttpGsonHolder.getGson().toJson(this);
    }

    /** A guest has the guest login type; every other login type is an account. */
    public boolean isAccountLogin() {
        // A null or empty loginType does not count as an account, so a user with no type is
        // treated like a guest. For example, "douyin" gives true and "guest" gives false.
        return !TextUtils.isEmpty(loginType)
                && !LGMobileQueryObj.LoginType.LOGIN_TYPE_GUEST.getName().equals(loginType);
    }

    public boolean isPhoneCloudLogin() {
        return phoneCloudLogin;
    }

    public boolean canDeleteAllVideo() {
        // A missing permission object means no delete right.
        return permission != null && permission.delete;
    }

    /** Copies the app server's fields of {@code source} onto {@code target}. */
    public void convertVInfo(User target, User source) {
        // If either side is null the merge does nothing. The session fields openId, userId, token,
        // loginType and phoneCloudLogin are never changed.
        if (target == null || source == null) {
            return;
        }
        // Text fields are copied only when the source has them, so a partial app-server reply
        // keeps the target's older values.
        if (source.authorization != null) {
            target.authorization = source.authorization;
        }
        if (source.nickName != null) {
            target.nickName = source.nickName;
        }
        if (source.avatar != null) {
            target.avatar = source.avatar;
        }
        if (source.money != null) {
            target.money = source.money;
        }
        if (source.adCoupon != null) {
            target.adCoupon = source.adCoupon;
        }
        // A register time of zero or less counts as absent and leaves the target's value in place.
        if (source.registerTime > 0) {
            target.registerTime = source.registerTime;
        }
        // These four fields are copied unconditionally, so a source without titles or permission
        // clears them on the target.
        target.identify = source.identify;
        target.adult = source.adult;
        target.titles = source.titles;
        target.permission = source.permission;
        if (source.V_TOKEN != null) {
            target.V_TOKEN = source.V_TOKEN;
        }
        // The mobile number is filled in only when the target has none, so a number already set by
        // the login server takes precedence over the app server's.
        if (TextUtils.isEmpty(target.mobile) && !TextUtils.isEmpty(source.mobile)) {
            target.mobile = source.mobile;
        }
    }

    @Override
    public String toString() {
        // Prints only identifying and display fields; the token, authorization and V_TOKEN are
        // left out.
        return "User{openId=" + openId + ", userId=" + userId + ", loginType=" + loginType
                + ", nickName=" + nickName + "}";
    }

    /**
     * Maps the permission object; only its delete flag is read, by canDeleteAllVideo.
     */
    public static class Permission {
        public boolean delete;

        public boolean isDelete() {
            return delete;
        }
    }

    /**
     * Represents one title entry with its icon and the address it leads to.
     */
    public static class TitlesBean {
        public String name;
        public IconBean icon;
        @SerializedName("destination_url")
        public String destinationUrl;

        public String getDestinationUrl() {
            return destinationUrl;
        }

        public IconBean getIcon() {
            return icon;
        }

        public static class IconBean {
            public int width;
            public int height;
            public int size;
            public String color;
            public String url;

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
