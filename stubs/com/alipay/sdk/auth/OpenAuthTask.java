// Stand-in for the Alipay auth SDK: with no Alipay app to hand the request to, it reports failure.
package com.alipay.sdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    /** Alipay's auth scheme. */
    static final String SCHEME = "alipays://platformapi/startapp";
    public static final int OK = 9000;
    public static final int NOT_INSTALLED = 4001;
    public static final int SYS_ERR = 4000;

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int status, String msg, Bundle result);
    }

    /** Hands the request to the Alipay app when one is installed; answers NOT_INSTALLED otherwise. */
    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback,
                        boolean showLoading) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SCHEME));
        boolean installed = activity != null
                && intent.resolveActivity(activity.getPackageManager()) != null;
        final int status = installed ? SYS_ERR : NOT_INSTALLED;
        final Bundle result = new Bundle();
        result.putString("authStatus", installed ? "alipay auth is not supported here" : "alipay not installed");
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(status, result.getString("authStatus"), result));
        }
    }
}
