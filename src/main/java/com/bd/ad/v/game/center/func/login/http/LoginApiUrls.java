package com.bd.ad.v.game.center.func.login.http;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.http.VHttpUtils;

/**
 * Addresses of the login server's endpoints.
 */
public class LoginApiUrls {
    /** The API's debug-setting host when one is set, as VHttpUtils.getUrl takes it, else the account server. */
    private static final String HOST = !TextUtils.isEmpty(VHttpUtils.urlFromDebugSetting) ? VHttpUtils.urlFromDebugSetting
            : VHttpUtils.isHostDebug ? VHttpUtils.BOE_ACCOUNT_URL : VHttpUtils.RELEASE_ACCOUNT_URL;

    /** One-key (carrier) login. */
    public static final String loginUrl = HOST + "/passport/login/one_key";
    /** Registers a new guest for this device. */
    public static final String guestLoginUrl = HOST + "/passport/login/guest";
    /** Signs a cached guest in again with its token. */
    public static final String tokenLoginUrl = HOST + "/passport/login/token";
    /** Login with a mobile number and the SMS code sent to it. */
    public static final String smsLoginUrl = HOST + "/passport/login/sms_code";
    /** Token binding another app to the signed-in account. */
    public static final String bindTokenUrl = HOST + "/passport/bind_token";
}
