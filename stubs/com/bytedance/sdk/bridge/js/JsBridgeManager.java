// Stand-in for the bridge SDK's JS bridge manager: keeps the @BridgeMethod methods of the objects
// registered for each WebView and runs a page's call on the method of that name.
package com.bytedance.sdk.bridge.js;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.BridgeMethodInfo;
import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.js.a.c_2;
import com.bytedance.sdk.bridge.js.spec.d;
import com.bytedance.sdk.bridge.model.BridgeResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Methods are kept per WebView in a WeakHashMap, and registering a name twice keeps the last one.
 * Page calls through JS2NativeBridge are parsed on the main thread and dropped if the JSON is bad.
 * They are refused unless the privilege is "public", while delegateRequest itself runs any
 * registered method whatever its privilege. A missing or wrong-typed parameter binds null, or 0
 * and false for primitives.
 */
public final class JsBridgeManager {
    public static final JsBridgeManager INSTANCE = new JsBridgeManager();
    static final String JS_INTERFACE = "JS2NativeBridge";
    private static final String TAG = "JsBridgeManager";
    private static final String ALL_PARAMS = "__all_params__";

    private static final Map<WebView, Map<String, BridgeMethodInfo>> METHODS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private JsBridgeManager() {
    }

    public static void registerJsBridgeWithWebView(Object bridge, WebView webView) {
        Map<String, BridgeMethodInfo> byName;
        synchronized (METHODS) {
            byName = METHODS.get(webView);
            if (byName == null) {
                byName = new ConcurrentHashMap<>();
                METHODS.put(webView, byName);
            }
        }
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            BridgeMethod ann = m.getAnnotation(BridgeMethod.class);
            if (ann != null) {
                m.setAccessible(true);
                byName.put(ann.value(), new BridgeMethodInfo(bridge, ann.value(), ann.privilege(), "ASYNC", m));
            }
        }
    }

    public static void unregisterJsBridgeWithWebView(Object bridge, WebView webView) {
        Map<String, BridgeMethodInfo> byName;
        synchronized (METHODS) {
            byName = METHODS.get(webView);
        }
        if (byName != null) {
            byName.values().removeIf(info -> info.getSubscriber() == bridge);
        }
    }

    /** Runs request on the method registered under its name; false when there is none. */
    public static boolean delegateRequest(c_2 request, d context) {
        WebView webView = context.getWebView();
        Map<String, BridgeMethodInfo> byName;
        synchronized (METHODS) {
            byName = webView == null ? null : METHODS.get(webView);
        }
        BridgeMethodInfo info = byName == null ? null : byName.get(request.getFunc());
        if (info == null) {
            return false;
        }
        Method m = info.getMethod();
        Class<?>[] types = m.getParameterTypes();
        Annotation[][] anns = m.getParameterAnnotations();
        Object[] args = new Object[types.length];
        JSONObject params = request.getParams();
        for (int i = 0; i < types.length; i++) {
            args[i] = argument(types[i], anns[i], params, context);
        }
        try {
            // A method that throws still makes this return true, after the error result goes to
            // the page.
            m.invoke(info.getSubscriber(), args);
        } catch (Exception e) {
            Log.w(TAG, "bridge method " + info.getName() + " failed", e);
            context.callback(BridgeResult.Companion.createErrorResult());
        }
        return true;
    }

    private static Object argument(Class<?> type, Annotation[] anns, JSONObject params, d context) {
        for (Annotation a : anns) {
            if (a instanceof BridgeContext) {
                return context;
            }
            if (a instanceof BridgeParam) {
                String name = ((BridgeParam) a).value();
                Object v = ALL_PARAMS.equals(name) ? params : params.opt(name);
                if (type.isPrimitive()) {
                    return primitive(type, v);
                }
                if (type == String.class) {
                    return v == null ? null : String.valueOf(v);
                }
                return type.isInstance(v) ? v : null;
            }
        }
        return type.isPrimitive() ? primitive(type, null) : null;
    }

    private static Object primitive(Class<?> type, Object v) {
        if (type == boolean.class) {
            return v instanceof Boolean ? v : Boolean.valueOf(String.valueOf(v));
        }
        // Only Number values convert, so a string such as "5" for an int parameter gives 0.
        Number n = v instanceof Number ? (Number) v : 0;
        if (type == long.class) {
            return n.longValue();
        }
        if (type == double.class) {
            return n.doubleValue();
        }
        if (type == float.class) {
            return n.floatValue();
        }
        return n.intValue();
    }

    /**
     * Lets the page call JS2NativeBridge.call(message) with {"__callback_id","func","params"}.
     * Only methods with the "public" privilege run this way.
     */
    public void delegateJavaScriptInterface(WebView webView) {
        webView.addJavascriptInterface(new PageInterface(webView), JS_INTERFACE);
    }

    private static final class PageInterface {
        private final WebView webView;

        PageInterface(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void call(String message) {
            MAIN.post(() -> {
                JSONObject msg;
                try {
                    msg = new JSONObject(message);
                } catch (JSONException e) {
                    return;
                }
                c_2 request = new c_2(msg, msg.optString("func"));
                request.b(msg.optString("__callback_id"));
                request.a(msg.optJSONObject("params"));
                d context = new d(new com.bytedance.sdk.bridge.js.webview.c_2(webView),
                        msg.optString("__callback_id"), webView.getUrl());
                BridgeMethodInfo info;
                synchronized (METHODS) {
                    Map<String, BridgeMethodInfo> byName = METHODS.get(webView);
                    info = byName == null ? null : byName.get(request.getFunc());
                }
                if (info == null) {
                    context.callback(BridgeResult.Companion.createErrorResult());
                } else if (!"public".equals(info.getPrivilege())) {
                    context.callback(BridgeResult.Companion.createNoPrivilegeResult());
                } else {
                    delegateRequest(request, context);
                }
            });
        }
    }
}
