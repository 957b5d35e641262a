/*
 * Runs the login pages' token and SMS-code logins against the login server and reports each
 * outcome to a Handler as a message whose obj is a result object. Each method builds form
 * parameters and calls ApiServiceFactory with an anonymous HttpCallback. That callback parses the
 * reply envelope of code and data and turns data into a User with User.parseUser. A user means
 * success, while a nonzero code, missing data, a parse error or a transport error means failure
 * with a code and message. Both paths send through post, so the results arrive on the handler's
 * looper thread.
 */
package com.bd.ad.v.game.center.func.login.http;

import android.os.Handler;
import android.os.Message;

import com.bd.ad.v.game.center.common.util.ApiServiceFactory;
import com.bd.ad.v.game.center.common.util.lib.HttpCallback;
import com.bd.ad.v.game.center.common.util.lib.HttpException;
import com.bd.ad.v.game.center.func.login.http.dto.LGMobileQueryObj;
import com.bd.ad.v.game.center.func.login.http.dto.PhoneLoginResult;
import com.bd.ad.v.game.center.func.login.http.dto.SdkLoginResult;
import com.bd.ad.v.game.center.func.login.model.User;
import com.ss.android.http.legacy.message.BasicNameValuePair;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs in with the login server for the login pages. The result goes to the handler: what 10 on
 * success, what 11 on failure, with a SdkLoginResult (token login) or PhoneLoginResult (SMS code).
 */
public class LoginQueryHelper {
    public static final int MSG_SUCCESS = 10;
    public static final int MSG_FAIL = 11;

    /** Logs in with a third-party token of the given type; bind asks to bind it to the current account. */
    public void query(Handler handler, LGMobileQueryObj.LoginType type, String token, boolean bind) {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", token));
        params.add(new BasicNameValuePair("login_type", type.getName()));
        // The type field is "BIND" when bind is true and "NORMAL" otherwise.
        params.add(new BasicNameValuePair("type", bind ? "BIND" : "NORMAL"));
        // Token logins use the same endpoint as GuestLoginHttpHelper.loginByToken.
        ApiServiceFactory.request(LoginApiUrls.tokenLoginUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code", -1);
                    JSONObject data = json.optJSONObject("data");
                    // A user is parsed only when code is 0 and data is present; otherwise user
                    // stays null and the branch below reports failure. Unlike the guest helper, a
                    // user without a token is accepted here.
                    User user = code == 0 && data != null ? User.parseUser(data.toString()) : null;
                    if (user == null) {
                        // The server's code is passed on as it is, so a failure can carry 0 when
                        // code was 0 but data was missing.
                        post(handler, MSG_FAIL, new SdkLoginResult(null, false, code, json.optString("message")));
                        return;
                    }
                    // bind_success is read from data and is false when the field is absent. A
                    // success always reports code 0 and a null message.
                    post(handler, MSG_SUCCESS, new SdkLoginResult(user, data.optBoolean("bind_success"), 0, null));
                } catch (Exception e) {
                    // Malformed JSON or a Gson failure is reported as code -1 with the exception's
                    // message.
                    post(handler, MSG_FAIL, new SdkLoginResult(null, false, -1, e.getMessage()));
                }
            }

            @Override
            public void onError(HttpException e) {
                // Transport errors keep the HttpException's code and message.
                post(handler, MSG_FAIL, new SdkLoginResult(null, false, e.getError_code(), e.getError_msg()));
            }
        });
    }

    /** Logs in with a mobile number and the SMS code sent to it. */
    public void loginBySmsCode(Handler handler, String mobile, String code) {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("code", code));
        ApiServiceFactory.request(LoginApiUrls.smsLoginUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int errorCode = json.optInt("code", -1);
                    JSONObject data = json.optJSONObject("data");
                    // Uses the same rule as the token login: a user is parsed only when code is 0
                    // and data exists.
                    User user = errorCode == 0 && data != null ? User.parseUser(data.toString()) : null;
                    // The message type depends on whether a user was parsed, but the result always
                    // carries the server's code and message, so a success result holds code 0 and
                    // whatever message the reply had.
                    post(handler, user == null ? MSG_FAIL : MSG_SUCCESS,
                            new PhoneLoginResult(user, errorCode, json.optString("message")));
                } catch (Exception e) {
                    // Malformed JSON or a Gson failure is reported as code -1 with the exception's
                    // message.
                    post(handler, MSG_FAIL, new PhoneLoginResult(null, -1, e.getMessage()));
                }
            }

            @Override
            public void onError(HttpException e) {
                // Transport errors keep the HttpException's code and message.
                post(handler, MSG_FAIL, new PhoneLoginResult(null, e.getError_code(), e.getError_msg()));
            }
        });
    }

    /**
     * Message.obtain takes a pooled message whose target is this handler, so sendMessage queues it
     * for that handler's thread.
     */
    private static void post(Handler handler, int what, Object result) {
        handler.sendMessage(Message.obtain(handler, what, result));
    }
}
