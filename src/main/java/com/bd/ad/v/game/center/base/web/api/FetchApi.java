/*
 * Takes the URL, optional headers, method and params from the call and runs the HTTP request on an
 * IO executor with one shared OkHttp client. The outcome goes to the callback as JSON. The handler
 * itself only answers "true" once the work is queued, or "false" for an empty URL. The real result
 * arrives later through sendToJs. Any request failure becomes {"status": -1, "error": message}
 * instead of an exception.
 */
package com.bd.ad.v.game.center.base.web.api;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * api.fetch: makes the page's HTTP request (data.url, data.method, data.header, data.params)
 * from the app and sends {"status", "response"} to the callback.
 */
public class FetchApi extends ApiHandler {
    /**
     * One client serves every call, so connections and thread pools are shared between requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    public String handle(AppCompatActivity activity, final JsCallback callback, JSONObject param) {
        final JSONObject data = data(param);
        final String url = data.optString("url");
        if (TextUtils.isEmpty(url)) {
            return "false";
        }
        // Keeps the blocking execute call off the caller's thread; the callback is also invoked
        // from the executor thread.
        VThreadExecutor.obtainIOExecutor("js-fetch").execute(() -> {
            String result = fetch(url, data);
            if (callback != null) {
                callback.sendToJs(result);
            }
        });
        return "true";
    }

    private static String fetch(String url, JSONObject data) {
        JSONObject result = new JSONObject();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            JSONObject header = data.optJSONObject("header");
            if (header != null) {
                for (Iterator<String> it = header.keys(); it.hasNext(); ) {
                    String key = it.next();
                    // header replaces any earlier value with the same name, and non-string values
                    // are sent as their text through optString.
                    builder.header(key, header.optString(key));
                }
            }
            // Only POST sends a body; any other or missing method goes out as a GET with no body.
            if ("POST".equalsIgnoreCase(data.optString("method"))) {
                JSONObject params = data.optJSONObject("params");
                // Params are sent as JSON, and missing params send the body "{}".
                builder.post(RequestBody.create(JSON, params == null ? "{}" : params.toString()));
            }
            try (Response response = CLIENT.newCall(builder.build()).execute()) {
                result.put("status", response.code());
                // The body is read fully into a string before try-with-resources closes the
                // response.
                result.put("response", response.body() == null ? "" : response.body().string());
            }
        } catch (IOException | IllegalArgumentException | JSONException e) {
            try {
                result.put("status", -1);
                // String.valueOf turns a null message into the text "null".
                result.put("error", String.valueOf(e.getMessage()));
            } catch (JSONException ignored) {
                // put with a plain key and value does not fail
            }
        }
        return result.toString();
    }
}
