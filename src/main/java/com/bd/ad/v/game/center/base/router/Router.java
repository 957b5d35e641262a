package com.bd.ad.v.game.center.base.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.router.interceptor.IInterceptor;
import com.bytedance.router.listener.error.ErrorListener;
import com.bytedance.router.route.BaseRoute;

import java.util.Map;

/**
 * The app's entry to SmartRouter: opens "//host/path" and "vgame://" URLs with extras, flags
 * and animations.
 */
public final class Router {

    private Router() {
    }

    /** Sets up the route table; handlers maps a URL host to the route class that opens it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void init(Context context, Map handlers) {
        SmartRouter.init(context);
        if (handlers != null) {
            SmartRouter.addCustomRoutes((Map<String, Class<? extends BaseRoute>>) handlers);
        }
    }

    public static void addRewriteRule(String from, String to) {
        SmartRouter.addRewriteRule(from, to);
    }

    public static void addRouteMapping(String from, String to) {
        SmartRouter.addRewriteRule(from, to);
    }

    public static void addInterceptor(IInterceptor interceptor) {
        SmartRouter.addInterceptor(interceptor);
    }

    public static void setErrorListener(ErrorListener listener) {
        SmartRouter.setErrorListener(listener);
    }

    private static SmartRoute build(Context context, String url, Bundle extras) {
        SmartRoute route = SmartRouter.buildRoute(context, url);
        if (extras != null) {
            route.withParam(extras);
        }
        return route;
    }

    /** Opens url; false when it is empty or no route opens it. */
    public static boolean open(Context context, String url) {
        return open(context, url, (Bundle) null);
    }

    public static boolean open(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        return build(context, url, extras).open();
    }

    public static boolean open(Context context, String url, int enterAnim, int exitAnim) {
        return open(context, url, null, enterAnim, exitAnim);
    }

    public static boolean open(Context context, String url, Bundle extras, int enterAnim, int exitAnim) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        return build(context, url, extras).withAnimation(enterAnim, exitAnim).open();
    }

    public static boolean open(Context context, String url, int flags, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        return build(context, url, extras).addFlags(flags).open();
    }

    public static boolean openWithAnimation(Context context, String url, int enterAnim, int exitAnim) {
        return open(context, url, enterAnim, exitAnim);
    }

    public static boolean openUrl(Context context, String url) {
        return open(context, url);
    }

    public static boolean openWithBundle(Context context, String url, Bundle extras) {
        return open(context, url, extras);
    }

    public static boolean openWithExtras(Context context, String url, Bundle extras) {
        return open(context, url, extras);
    }

    public static boolean navigate(Context context, String url, Bundle extras) {
        return open(context, url, extras);
    }

    public static boolean route(Context context, String url) {
        return open(context, url);
    }

    /** The intent that opening url would start, or null when no activity takes it. */
    public static Intent buildIntent(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        return SmartRouter.buildRoute(context, url).buildIntent();
    }

    /** True once intent went through route(Intent). */
    public static boolean isRouted(Intent intent) {
        return SmartRouter.isSmartIntent(intent);
    }

    /** A copy of intent whose typed getters also read the String params a route URL gives. */
    public static Intent route(Intent intent) {
        return SmartRouter.smartIntent(intent);
    }
}
