/*
 * Sends guest-registration and token re-login requests to the login server and turns each reply
 * into a Handler message. Both entry points build form parameters, pick the endpoint from
 * LoginApiUrls, and hand ApiServiceFactory a ResultCallback that carries the result object to
 * fill. The callback parses the reply, sets the user on that object and posts MSG_SUCCESS, or
 * posts MSG_FAIL with an LGMobileQueryObj holding a code and message. The message is delivered on
 * the thread of the handler's looper.
 */
package com.bd.ad.v.game.center.func.login.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bd.ad.v.game.center.common.util.ApiServiceFactory;
import com.bd.ad.v.game.center.common.util.lib.HttpCallback;
import com.bd.ad.v.game.center.common.util.lib.HttpException;
import com.bd.ad.v.game.center.func.login.http.dto.GuestLoginQueryObj;
import com.bd.ad.v.game.center.func.login.http.dto.LGMobileQueryObj;
import com.bd.ad.v.game.center.func.login.http.dto.TokenLoginQueryObj;
import com.bd.ad.v.game.center.func.login.model.User;
import com.ss.android.http.legacy.message.BasicNameValuePair;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Guest sign-in with the login server. The result goes to the handler: what 10 with the
 * GuestLoginQueryObj or TokenLoginQueryObj on success, what 11 with an LGMobileQueryObj on failure.
 */
public class GuestLoginHttpHelper {
    public static final int MSG_SUCCESS = 10;
    public static final int MSG_FAIL = 11;

    /**
     * Sends only the guest login type, and the reply's user is put in a fresh GuestLoginQueryObj.
     */
    public static void loginAsGuest(Context context, Handler handler) {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("login_type", LGMobileQueryObj.LoginType.LOGIN_TYPE_GUEST.getName()));
        ApiServiceFactory.request(LoginApiUrls.guestLoginUrl, params, new ResultCallback(handler, new GuestLoginQueryObj()));
    }

    /**
     * Passes the three values on as given, without checks, and the reply's user is put in a fresh
     * TokenLoginQueryObj.
     */
    public static void loginByToken(Context context, Handler handler, String token, String loginType, String deviceId) {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", token));
        params.add(new BasicNameValuePair("login_type", loginType));
        params.add(new BasicNameValuePair("device_id", deviceId));
        ApiServiceFactory.request(LoginApiUrls.tokenLoginUrl, params, new ResultCallback(handler, new TokenLoginQueryObj()));
    }

    /** Reads {"code":0,"data":{user}}; any other code or an unreadable body is a failure. */
    private static class ResultCallback implements HttpCallback {
        private final Handler handler;
        /**
         * Each call creates its own result object and sends it as the obj of the success message,
         * so the handler gets a different instance for each request.
         */
        private final LGMobileQueryObj result;

        ResultCallback(Handler handler, LGMobileQueryObj result) {
            this.handler = handler;
            this.result = result;
        }

        @Override
        public void onSuccess(String response) {
            try {
                JSONObject json = new JSONObject(response);
                // A missing or non-numeric code reads as -1, so a reply without a code counts as
                // failed.
                int code = json.optInt("code", -1);
                JSONObject data = json.optJSONObject("data");
                // A nonzero code and a missing data object both fail, passing on the server's code
                // and its message field.
                if (code != 0 || data == null) {
                    fail(code, json.optString("message"));
                    return;
                }
                User user = User.parseUser(data.toString());
                // A parsed user without a token also counts as a failure, reported with code -1.
                if (user == null || TextUtils.isEmpty(user.token)) {
                    fail(-1, "no user in response");
                    return;
                }
                // Only the two subclasses created by the entry points reach this point, so the
                // else branch always holds a TokenLoginQueryObj.
                if (result instanceof GuestLoginQueryObj) {
                    ((GuestLoginQueryObj) result).user = user;
                } else {
                    ((TokenLoginQueryObj) result).user = user;
                }
                handler.sendMessage(Message.obtain(handler, MSG_SUCCESS, result));
            } catch (Exception e) {
                // Malformed JSON or a Gson failure inside parseUser ends here and is reported as
                // code -1 with the exception's message.
                fail(-1, e.getMessage());
            }
        }

        @Override
        public void onError(HttpException e) {
            // Network and HTTP errors keep the code and message that the HttpException carries.
            fail(e.getError_code(), e.getError_msg());
        }

        private void fail(int code, String msg) {
            handler.sendMessage(Message.obtain(handler, MSG_FAIL, new LGMobileQueryObj(code, msg)));
        }
    }
}
