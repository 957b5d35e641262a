/*
 * Builds API service objects for a base URL and sends GET and form POST requests through the
 * default NetworkClient on a shared worker executor. The request is prepared on the calling
 * thread, the network call runs on the executor, and the result or an HttpException is posted to
 * the main thread. Errors reach onError with the HTTP status, or -1 when no status is known.
 */
package com.bd.ad.v.game.center.common.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bd.ad.v.game.center.common.util.lib.HttpCallback;
import com.bd.ad.v.game.center.common.util.lib.HttpException;
import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.common.utility.NetworkClient;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.http.legacy.message.BasicNameValuePair;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Makes API services for a base URL, and sends plain GET and form POST requests through the
 * app's NetworkClient off the main thread.
 */
public class ApiServiceFactory {

    private static final ExecutorService EXECUTOR = ThreadPoolHelper.getExecutor("api-service");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> T createService(String baseUrl, Class<T> service) {
        return RetrofitUtils.createSsService(baseUrl, service);
    }

    /**
     * GET with the params appended to the URL's query.
     */
    public static void get(String url, List<BasicNameValuePair> params, HttpCallback callback) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (BasicNameValuePair pair : params) {
                builder.appendQueryParameter(pair.getName(), pair.getValue());
            }
        }
        // The list is read here, before the hand-off, so changes made to it after the call do not
        // reach the request.
        String fullUrl = builder.build().toString();
        EXECUTOR.execute(() -> {
            try {
                deliver(callback, NetworkClient.getDefault().get(fullUrl), null);
            } catch (CommonHttpException e) {
                deliver(callback, null, new HttpException(e.getResponseCode(), e.getMessage()));
            } catch (IOException e) {
                deliver(callback, null, new HttpException(-1, e.getMessage()));
            }
        });
    }

    /**
     * POST with the params as a form-encoded body.
     */
    public static void request(String url, List<BasicNameValuePair> params, HttpCallback callback) {
        Uri.Builder form = new Uri.Builder();
        if (params != null) {
            for (BasicNameValuePair pair : params) {
                form.appendQueryParameter(pair.getName(), pair.getValue());
            }
        }
        // With no params the builder has no query and this is null, which becomes an empty body.
        String encoded = form.build().getEncodedQuery();
        byte[] body = (encoded == null ? "" : encoded).getBytes(StandardCharsets.UTF_8);
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        EXECUTOR.execute(() -> {
            try {
                deliver(callback, NetworkClient.getDefault().post(url, body, headers), null);
            } catch (CommonHttpException e) {
                deliver(callback, null, new HttpException(e.getResponseCode(), e.getMessage()));
            } catch (RuntimeException e) {
                // post declares only CommonHttpException, so other runtime failures are caught
                // here and reported with -1.
                deliver(callback, null, new HttpException(-1, e.getMessage()));
            }
        });
    }

    /**
     * A null callback drops the outcome, though the request is still sent.
     */
    private static void deliver(HttpCallback callback, String result, HttpException error) {
        if (callback == null) {
            return;
        }
        // Posting to the main looper lets callbacks touch views.
        MAIN.post(() -> {
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess(result);
            }
        });
    }
}
