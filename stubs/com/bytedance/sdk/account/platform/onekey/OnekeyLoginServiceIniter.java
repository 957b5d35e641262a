// Stand-in for the one-key login service initer: makes the one-key service for the framework.
package com.bytedance.sdk.account.platform.onekey;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.account.platform.api.IOnekeyLoginService;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.OnekeyLoginErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Registers a Service under IOnekeyLoginService. Each of its requests reports an event to the
 * config's monitor right away, then posts the error to the main thread.
 */
public class OnekeyLoginServiceIniter {
    private final OnekeyLoginConfig config;

    public OnekeyLoginServiceIniter(OnekeyLoginConfig config) {
        this.config = config;
    }

    /** Puts the one-key service into the framework's service table. */
    public void register(Context context, Map<Class<?>, Object> services) {
        services.put(IOnekeyLoginService.class, new Service(context, config));
    }

    /** No carrier gateway exists here: every phone-info and token request fails. */
    private static final class Service implements IOnekeyLoginService {
        private final Context context;
        private final OnekeyLoginConfig config;
        private final Handler main = new Handler(Looper.getMainLooper());

        Service(Context context, OnekeyLoginConfig config) {
            this.context = context;
            this.config = config;
        }

        @Override
        public String getCarrier() {
            // getSimOperator gives MCC plus MNC digits; a missing TelephonyManager, no SIM or an
            // unlisted code all give an empty carrier, which fail reports as "no carrier".
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String op = tm == null ? null : tm.getSimOperator();
            if (op == null || op.isEmpty()) {
                return "";
            }
            switch (op) {
                case "46000": case "46002": case "46004": case "46007": case "46008":
                    return "mobile";
                case "46001": case "46006": case "46009":
                    return "unicom";
                case "46003": case "46005": case "46011":
                    return "telecom";
                default:
                    return "";
            }
        }

        @Override
        public void getPhoneInfo(String action, AuthorizeCallback callback) {
            fail(OnekeyLoginErrorResponse.TYPE_PHONE_INFO, "get_phone_info", callback);
        }

        @Override
        public void getPhoneInfo(AuthorizeCallback callback) {
            getPhoneInfo(null, callback);
        }

        @Override
        public void getAuthToken(AuthorizeCallback callback) {
            fail(OnekeyLoginErrorResponse.TYPE_AUTH_TOKEN, "get_auth_token", callback);
        }

        private void fail(int type, String event, AuthorizeCallback callback) {
            String carrier = getCarrier();
            final OnekeyLoginErrorResponse error = new OnekeyLoginErrorResponse(type, "-1",
                    carrier.isEmpty() ? "no carrier" : "carrier gateway unavailable");
            if (config.monitor != null) {
                JSONObject params = new JSONObject();
                try {
                    params.put("carrier", carrier).put("error_code", error.platformErrorCode);
                } catch (JSONException ignored) {
                    // keys and values are plain strings
                }
                config.monitor.onEvent(event, params);
            }
            if (callback != null) {
                main.post(() -> callback.onError(error));
            }
        }
    }
}
