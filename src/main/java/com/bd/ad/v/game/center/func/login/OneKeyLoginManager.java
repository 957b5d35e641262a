/*
 * Wraps a one-key phone login service behind a single process-wide instance. initSdk must run
 * first: it applies server settings, configures the service with an event monitor and carrier
 * credentials, and only then stores the service in loginService. Until then, fetchPhoneNumber
 * reports an error and fetchAuthToken and fetchAccountToken do nothing. A typical flow gets the
 * masked number with fetchPhoneNumber, then a carrier token with fetchAuthToken, then trades that
 * token for the number on the server with requestMobileNumber. Outcomes are recorded in public
 * static fields that any caller can read, and they reach the caller through the four callback
 * interfaces.
 */
package com.bd.ad.v.game.center.func.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.DeviceInfo;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.v.game.center.common.util.ApiServiceFactory;
import com.bd.ad.v.game.center.common.util.lib.HttpCallback;
import com.bd.ad.v.game.center.common.util.lib.HttpException;
import com.bd.ad.v.game.center.func.login.eventlog.LoginEventLogger;
import com.bd.ad.v.game.center.func.login.settings.IAccountSettings;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.account.platform.api.IOnekeyLoginService;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;
import com.bytedance.sdk.account.platform.base.AuthorizeFramework;
import com.bytedance.sdk.account.platform.onekey.IOnekeyMonitor;
import com.bytedance.sdk.account.platform.onekey.OnekeyLoginConfig;
import com.bytedance.sdk.account.platform.onekey.OnekeyLoginServiceIniter;
import com.ss.android.http.legacy.message.BasicNameValuePair;

import java.util.ArrayList;

import org.json.JSONObject;

public class OneKeyLoginManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 只缓存该手机卡的一键登陆电话号码
     */
    public static String phoneNumber = "";
    /**
     * 缓存该次一键登陆的电话号码是在哪一次app升级后获取的，默认为0
     */
    public static int carrierType = 0;
    /**
     * Refreshed from the service at the start of each fetchPhoneNumber. requestMobileNumber reads
     * the carrier into a local variable instead, so it leaves this field unchanged.
     */
    public static String carrier = "";

    /**
     * Set to true only at the end of a successful initSdk and never reset in this class.
     */
    public static boolean initialized = false;
    /**
     * Set to true after a masked number arrives or the server mobile lookup answers, and never
     * reset in this class.
     */
    public static boolean phoneFetched = false;
    /**
     * 一键登录服务
     */
    private IOnekeyLoginService loginService = null;
    /**
     * Declared volatile so that a thread seeing a non-null instance in the unlocked check also
     * sees it fully constructed.
     */
    private volatile static OneKeyLoginManager instance = null;

    public static OneKeyLoginManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20040);
        if (proxy.isSupported) {
            return (OneKeyLoginManager) proxy.result;
        }

        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                // This second check, made inside the lock, stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化一键登录SDK
     */
    public void initSdk() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20038).isSupported) {
            return;
        }

        JSONObject settings = com.bytedance.news.common.settings.f.a(IAccountSettings.class).getSdkOneKeyAccountSettings();
        // Without server settings, initialization stops here: loginService stays null and
        // initialized stays false.
        if (settings == null) {
            return;
        }
        // 服务端配置生效
        com.bytedance.sdk.account.c.d
                .c(GlobalApplicationHolder.get())
                .updateSettings(settings);

        // The monitor forwards each SDK event name and its JSON parameters to LoginEventLogger
        // unchanged.
        OnekeyLoginConfig config = new OnekeyLoginConfig(new IOnekeyMonitor() {

            @Override
            public void onEvent(String action, JSONObject params) {
                if (PatchProxy.proxy(new Object[]{action, params}, this, changeQuickRedirect, false, 20029).isSupported) {
                    return;
                }

                LoginEventLogger.INSTANCE.logEvent(action, params);
            }
        }).getDefault(false);

        config.setCMSetting(AppConstant.CM_APP_KEY, AppConstant.CM_APP_SECRET);

        AuthorizeFramework
                .init(
                        GlobalApplicationHolder.get(),
                        new OnekeyLoginServiceIniter(config)
                );
        // loginService is assigned only after the framework init call, and initialized is set
        // last, so the flag becomes true only once the service lookup has run.
        loginService = AuthorizeFramework.getService(IOnekeyLoginService.class);
        initialized = true;
        VLog.d("SdkOneKeyLoginManager", "一键登录SDK, 初始化完成 ");
    }

    public void fetchPhoneNumber(final Context context, String action, final PhoneNumberCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, action, callback}, this, changeQuickRedirect, false, 20042).isSupported) {
            return;
        }

        VLog.d("SdkOneKeyLoginManager", "一键登录SDK, 开始取号");
        if (loginService != null) {
            // The static carrier is refreshed before the phone request, so it holds the current
            // carrier even if the request later fails.
            carrier = loginService.getCarrier();
            loginService.getPhoneInfo(action, new AuthorizeCallback() {

                @Override
                public void onSuccess(Bundle resultMap) {
                    if (PatchProxy.proxy(new Object[]{resultMap}, this, changeQuickRedirect, false, 20030).isSupported) {
                        return;
                    }

                    // A null result bundle ends the call without reaching the callback or changing
                    // the cache.
                    if (resultMap == null) {
                        return;
                    }
                    String phone = resultMap.getString("security_phone");
                    if (!TextUtils.isEmpty(phone)) {
                        VLog.d("SdkOneKeyLoginManager", "一键登录SDK: 取号成功, " + phone);
                        phoneNumber = phone;
                        // phoneFetched is set only after the callback returns, so the callback
                        // still sees the previous value of the flag.
                        carrierType = DeviceInfo.getAppVersionCode(context);
                        if (callback != null) {
                            callback.onSuccess(phone);
                        }
                        phoneFetched = true;
                    } else {
                        // An empty mask clears the cache and reports an error with a null
                        // AuthorizeErrorResponse. An SDK failure, by contrast, passes the error
                        // object along.
                        phoneNumber = "";
                        if (callback != null) {
                            callback.onError(null, "获取的手机号掩码为空");
                        }
                    }
                }

                @Override
                public void onError(AuthorizeErrorResponse error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 20031).isSupported) {
                        return;
                    }

                    if (error != null) {
                        VLog.d("SdkOneKeyLoginManager", "一键登录SDK: 取号失败, getPhoneInfo code: " + error.platformErrorCode + ", msg: " + error.platformErrorMsg);
                    }
                    if (callback != null) {
                        callback.onError(error, "获取手机号掩码失败:");
                    }
                    // The cache is cleared after the callback runs, so the callback can still read
                    // the previously cached number.
                    phoneNumber = "";
                }
            });
        } else if (callback != null) {
            // loginService is null until initSdk completes. The error is reported with a null
            // response and a message saying the privacy agreement was not accepted.
            callback.onError(null, "没同意隐私协议");
        }
    }

    public void fetchAuthToken(final AuthTokenCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 20041).isSupported) {
            return;
        }

        if (loginService != null) {
            loginService.getAuthToken(new AuthorizeCallback() {

                @Override
                public void onSuccess(Bundle resultMap) {
                    if (PatchProxy.proxy(new Object[]{resultMap}, this, changeQuickRedirect, false, 20032).isSupported) {
                        return;
                    }

                    if (resultMap == null) {
                        return;
                    }
                    // A missing or empty "access_token" is reported through onError with a null
                    // error. Nothing is cached on success.
                    String token = resultMap.getString("access_token");
                    if (callback != null) {
                        if (TextUtils.isEmpty(token)) {
                            callback.onError(null, "获取的token为空");
                        } else {
                            callback.onSuccess(token);
                        }
                    }
                }

                @Override
                public void onError(AuthorizeErrorResponse error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 20033).isSupported) {
                        return;
                    }

                    // A token failure also clears the cached phone number, and it does so before
                    // the callback runs.
                    phoneNumber = "";
                    if (callback != null) {
                        callback.onError(error, "获取token失败:");
                    }
                }
            });
        }
    }

    public void requestMobileNumber(String authToken, final MobileNumberCallback callback) {
        if (PatchProxy.proxy(new Object[]{authToken, callback}, this, changeQuickRedirect, false, 20043).isSupported) {
            return;
        }

        // The carrier is mapped before sending: "telecom" is sent as "telecom_v2", other values go
        // unchanged, and with no service the value sent is "".
        String carrier = loginService != null ? loginService.getCarrier() : "";
        if ("telecom".equals(carrier)) {
            carrier = "telecom_v2";
        }
        // Five form parameters are sent: the token, the carrier, the app id as a decimal string,
        // the client secret and the fixed platform "android".
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", authToken));
        params.add(new BasicNameValuePair("from", carrier));
        params.add(new BasicNameValuePair("aid", String.valueOf(AppConstant.getAppId())));
        params.add(new BasicNameValuePair("client_secret", AppConstant.getClientSecret()));
        params.add(new BasicNameValuePair("device_platform", "android"));
        ApiServiceFactory.get("https://open.snssdk.com/bytedance_open/one_mobile/get_mobile/", params, new HttpCallback() {

            @Override
            public void onResponse(String result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 20034).isSupported) {
                    return;
                }

                // The raw response text goes to the callback unparsed, and phoneFetched is set
                // after the callback returns.
                VLog.d("SdkOneKeyLoginManager", "onResponse:" + result);
                if (callback != null) {
                    callback.onSuccess(result);
                }
                phoneFetched = true;
            }

            @Override
            public void onFailure(HttpException e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 20035).isSupported) {
                    return;
                }

                // A failure is reported only when both the exception and the callback are
                // non-null. The message is the fixed prefix followed by the HttpException error
                // message.
                if (e != null && callback != null) {
                    VLog.e("SdkOneKeyLoginManager", "一键登录SDK: 获取手机号失败, onFailure: " + e.getError_msg());
                    callback.onError("获取手机号失败" + e.getError_msg());
                }
            }
        });
    }

    public void fetchAccountToken(Context context, final AccountTokenCallback accountTokenCallback) {
        if (PatchProxy.proxy(new Object[]{context, accountTokenCallback}, this, changeQuickRedirect, false, 20039).isSupported) {
            return;
        }

        if (loginService != null) {
            // Uses the getAuthToken overload that takes a Context-bound callback object. Its two
            // overrides forward the auth result or the error response unchanged, and neither
            // touches the cached fields.
            loginService.getAuthToken(new com.bytedance.sdk.account.platform.c_2(context) {
                @Override
                public void a(com.bytedance.sdk.account.a.d.c_2 accountAuthResult) {
                    if (PatchProxy.proxy(new Object[]{accountAuthResult}, this, changeQuickRedirect, false, 20037).isSupported) {
                        return;
                    }

                    if (accountTokenCallback != null) {
                        accountTokenCallback.onSuccess(accountAuthResult);
                    }
                }

                @Override
                public void a(AuthorizeErrorResponse authorizeErrorResponse) {
                    if (PatchProxy.proxy(new Object[]{authorizeErrorResponse}, this, changeQuickRedirect, false, 20036).isSupported) {
                        return;
                    }

                    if (accountTokenCallback != null) {
                        accountTokenCallback.onError(authorizeErrorResponse);
                    }
                }
            });
        }
    }

    /**
     * onSuccess receives the server's unparsed response text, not an extracted number. onError
     * receives only a message.
     */
    public interface MobileNumberCallback {
        void onSuccess(String mobileNumber);

        void onError(String errorMsg);
    }

    /**
     * The error is null when the token came back empty.
     */
    public interface AuthTokenCallback {
        void onSuccess(String token);

        void onError(AuthorizeErrorResponse error, String errorMsg);
    }

    /**
     * The error is null when the mask is empty or when no service is available.
     */
    public interface PhoneNumberCallback {
        void onSuccess(String phone);

        void onError(AuthorizeErrorResponse error, String errorMsg);
    }

    /**
     * Receives the SDK's auth result or error response exactly as delivered.
     */
    public interface AccountTokenCallback {
        void onSuccess(com.bytedance.sdk.account.a.d.c_2 accountAuthResult);

        void onError(AuthorizeErrorResponse authorizeErrorResponse);
    }
}
