// Stand-in for the JS bridge: a page calls <jsObjectName>.call(message) with
// {"__callback_id", "func", "params"}; the bridge runs the registered method of that name and sends
// {"__msg_type":"callback", "__callback_id", "__params"} back to window.<jsObjectName>_callback.
package com.bytedance.ies.web.jsbridge2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class JsBridge2 {
    private static final String TAG = "JsBridge2";

    private final WebView webView;
    private final String jsObjectName;
    private final IDataConverter converter;
    private final List<String> safeHosts;
    private final boolean debug;
    private final boolean flattenData;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BaseStatefulMethod.Provider> methods = new ConcurrentHashMap<>();
    private final Set<BaseStatefulMethod> running = new CopyOnWriteArraySet<>();
    private volatile boolean released;

    private JsBridge2(Builder b) {
        webView = b.webView;
        jsObjectName = b.jsObjectName;
        converter = b.converter;
        safeHosts = b.safeHosts;
        debug = b.debug;
        flattenData = b.flattenData;
        webView.addJavascriptInterface(this, jsObjectName);
    }

    public static Builder createWith(WebView webView) {
        return new Builder(webView);
    }

    public JsBridge2 registerStatefulMethod(String name, BaseStatefulMethod.Provider provider) {
        methods.put(name, provider);
        return this;
    }

    public boolean isReleased() {
        return released;
    }

    /** Detaches from the page and terminates the calls still running. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        webView.removeJavascriptInterface(jsObjectName);
        for (BaseStatefulMethod m : running) {
            m.onTerminate();
        }
        running.clear();
    }

    /** Entry for page scripts. */
    @JavascriptInterface
    public void call(String message) {
        main.post(() -> dispatch(message));
    }

    private void dispatch(String message) {
        if (released) {
            return;
        }
        final JSONObject msg;
        try {
            msg = new JSONObject(message);
        } catch (JSONException e) {
            Log.w(TAG, "bad message: " + message);
            return;
        }
        final String callbackId = msg.optString("__callback_id");
        String func = msg.optString("func");
        String url = webView.getUrl();
        if (!isSafe(url)) {
            sendBack(callbackId, error("no permission: " + func));
            return;
        }
        BaseStatefulMethod.Provider provider = methods.get(func);
        if (provider == null) {
            sendBack(callbackId, error("no method: " + func));
            return;
        }
        final BaseStatefulMethod method = provider.provideMethod();
        JSONObject params = msg.optJSONObject("params");
        String raw = params == null ? "{}" : params.toString();
        Type type = method.paramType();
        Object value;
        try {
            value = type == JSONObject.class || type == Object.class ? new JSONObject(raw)
                    : converter.fromRawData(raw, type);
        } catch (Exception e) {
            sendBack(callbackId, error("bad params: " + e.getMessage()));
            return;
        }
        if (debug) {
            Log.d(TAG, "call " + func + " " + raw);
        }
        running.add(method);
        method.start(value, new CallContext(webView.getContext(), url, callbackId), new BaseStatefulMethod.Callback() {
            @Override
            public void onResult(Object result) {
                running.remove(method);
                main.post(() -> sendBack(callbackId, success(result)));
            }

            @Override
            public void onFailure(Throwable t) {
                running.remove(method);
                main.post(() -> sendBack(callbackId, error(String.valueOf(t.getMessage()))));
            }
        });
    }

    private boolean isSafe(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String safe : safeHosts) {
            if (host.equals(safe) || host.endsWith("." + safe)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject success(Object result) {
        JSONObject out = new JSONObject();
        try {
            out.put("code", 1);
            if (result != null) {
                JSONObject data = new JSONObject(converter.toRawData(result));
                if (flattenData) {
                    for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                        String k = it.next();
                        out.put(k, data.get(k));
                    }
                } else {
                    out.put("data", data);
                }
            }
        } catch (JSONException e) {
            return error("bad result: " + e.getMessage());
        }
        return out;
    }

    private static JSONObject error(String message) {
        JSONObject out = new JSONObject();
        try {
            out.put("code", 0).put("msg", message);
        } catch (JSONException ignored) {
            // plain values
        }
        return out;
    }

    private void sendBack(String callbackId, JSONObject params) {
        if (released || callbackId == null || callbackId.isEmpty()) {
            return;
        }
        JSONObject msg = new JSONObject();
        try {
            msg.put("__msg_type", "callback").put("__callback_id", callbackId).put("__params", params);
        } catch (JSONException e) {
            return;
        }
        String fn = "window." + jsObjectName + "_callback";
        webView.evaluateJavascript(fn + " && " + fn + "(" + msg + ")", null);
    }

    public static final class Builder {
        private final WebView webView;
        private String jsObjectName = "JSBridge";
        private IDataConverter converter;
        private final List<String> safeHosts = new ArrayList<>();
        private boolean debug;
        private boolean flattenData;

        Builder(WebView webView) {
            this.webView = webView;
        }

        public Builder setJsObjectName(String name) {
            this.jsObjectName = name;
            return this;
        }

        public Builder setDataConverter(IDataConverter converter) {
            this.converter = converter;
            return this;
        }

        public Builder addSafeHost(List<String> hosts) {
            safeHosts.addAll(hosts);
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setShouldFlattenData(boolean flatten) {
            this.flattenData = flatten;
            return this;
        }

        public JsBridge2 build() {
            if (converter == null) {
                throw new IllegalStateException("a data converter is required");
            }
            return new JsBridge2(this);
        }
    }
}
