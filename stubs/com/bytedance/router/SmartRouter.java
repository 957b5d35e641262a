// Stands in for the router library's SmartRouter: maps a URL to an activity from the route table, or to a handler, and opens it.
package com.bytedance.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.router.interceptor.IInterceptor;
import com.bytedance.router.listener.error.ErrorListener;
import com.bytedance.router.route.BaseRoute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SmartRouter {
    /** The generated route table, loaded by name like the library's own generated code. */
    private static final String MAPPING_CLASS = "com.bd.ad.v.game.common.router.SmartRouterMapping";

    private static final Map<String, String> sRoutes = new ConcurrentHashMap<>();
    private static final Map<String, Class<? extends BaseRoute>> sCustomRoutes = new ConcurrentHashMap<>();
    private static final Map<String, String> sRewriteRules = new LinkedHashMap<>();
    private static final List<IInterceptor> sInterceptors = new CopyOnWriteArrayList<>();
    private static volatile ErrorListener sErrorListener;
    private static volatile Context sContext;
    private static volatile boolean sMappingLoaded;

    private SmartRouter() {
    }

    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
        ensureMapping();
    }

    static synchronized void ensureMapping() {
        if (sMappingLoaded) {
            return;
        }
        sMappingLoaded = true;
        try {
            Map<String, String> table = new LinkedHashMap<>();
            ((IMappingInitializer) Class.forName(MAPPING_CLASS).newInstance()).init(table);
            sRoutes.putAll(table);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Route table " + MAPPING_CLASS + " not loadable", e);
        }
    }

    static Context appContext() {
        return sContext;
    }

    /** Routes whose URL host is a key are opened by a new instance of its handler class. */
    public static void addCustomRoutes(Map<String, Class<? extends BaseRoute>> routes) {
        if (routes != null) {
            sCustomRoutes.putAll(routes);
        }
    }

    /** A URL starting with from (up to a '/', '?' or '#' or its end) is opened as to plus the rest. */
    public static void addRewriteRule(String from, String to) {
        if (from != null && to != null) {
            synchronized (sRewriteRules) {
                sRewriteRules.put(from, to);
            }
        }
    }

    public static void addInterceptor(IInterceptor interceptor) {
        if (interceptor != null && !sInterceptors.contains(interceptor)) {
            sInterceptors.add(interceptor);
        }
    }

    public static void setErrorListener(ErrorListener listener) {
        sErrorListener = listener;
    }

    static ErrorListener errorListener() {
        return sErrorListener;
    }

    static List<IInterceptor> interceptors() {
        return sInterceptors;
    }

    public static SmartRoute buildRoute(Context context, String url) {
        return new SmartRoute(context, url);
    }

    static String rewrite(String url) {
        if (url == null) {
            return null;
        }
        synchronized (sRewriteRules) {
            for (Map.Entry<String, String> rule : sRewriteRules.entrySet()) {
                String from = rule.getKey();
                if (url.startsWith(from)) {
                    String rest = url.substring(from.length());
                    if (rest.isEmpty() || "/?#".indexOf(rest.charAt(0)) >= 0) {
                        return rule.getValue() + rest;
                    }
                }
            }
        }
        return url;
    }

    static Class<? extends BaseRoute> customRoute(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host == null ? null : sCustomRoutes.get(host);
    }

    /** Looks up "//host/path", then "host/path", ignoring the scheme, query and a trailing '/'. */
    static String activityClass(String url) {
        if (url == null) {
            return null;
        }
        ensureMapping();
        Uri uri = Uri.parse(url);
        String path = (uri.getHost() == null ? "" : uri.getHost()) + (uri.getPath() == null ? "" : uri.getPath());
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String className = sRoutes.get("//" + path);
        return className != null ? className : sRoutes.get(path);
    }

    /** Every URL query param as a String extra, for activities opened by a route. */
    static Bundle urlParams(String url) {
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse(url);
        if (!uri.isOpaque()) {
            for (String name : uri.getQueryParameterNames()) {
                bundle.putString(name, uri.getQueryParameter(name));
            }
        }
        return bundle;
    }

    public static boolean isSmartIntent(Intent intent) {
        return intent instanceof SmartIntent;
    }

    /** A copy of intent whose number and boolean getters also read String extras, as route params arrive. */
    public static Intent smartIntent(Intent intent) {
        return intent == null || intent instanceof SmartIntent ? intent : new SmartIntent(intent);
    }

    static final class SmartIntent extends Intent {
        SmartIntent(Intent intent) {
            super(intent);
        }

        private String stringExtra(String name) {
            Bundle extras = getExtras();
            Object value = extras == null ? null : extras.get(name);
            return value instanceof String ? ((String) value).trim() : null;
        }

        @Override
        public int getIntExtra(String name, int defaultValue) {
            String s = stringExtra(name);
            if (s == null) {
                return super.getIntExtra(name, defaultValue);
            }
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        @Override
        public long getLongExtra(String name, long defaultValue) {
            String s = stringExtra(name);
            if (s == null) {
                return super.getLongExtra(name, defaultValue);
            }
            try {
                return Long.parseLong(s);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        @Override
        public float getFloatExtra(String name, float defaultValue) {
            String s = stringExtra(name);
            if (s == null) {
                return super.getFloatExtra(name, defaultValue);
            }
            try {
                return Float.parseFloat(s);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        @Override
        public double getDoubleExtra(String name, double defaultValue) {
            String s = stringExtra(name);
            if (s == null) {
                return super.getDoubleExtra(name, defaultValue);
            }
            try {
                return Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        /** "true"/"1" read as true, "false"/"0" as false. */
        @Override
        public boolean getBooleanExtra(String name, boolean defaultValue) {
            String s = stringExtra(name);
            if (s == null) {
                return super.getBooleanExtra(name, defaultValue);
            }
            if ("true".equalsIgnoreCase(s) || "1".equals(s)) {
                return true;
            }
            return !("false".equalsIgnoreCase(s) || "0".equals(s)) && defaultValue;
        }
    }
}
