// Stands in for the router library's route builder: one URL with its extras, opened through the interceptors.
package com.bytedance.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.router.interceptor.IInterceptor;
import com.bytedance.router.listener.error.ErrorListener;
import com.bytedance.router.listener.error.ErrorType;
import com.bytedance.router.route.BaseRoute;

public final class SmartRoute {
    private final Context context;
    private final String url;
    private final Intent extra = new Intent();
    private int enterAnim;
    private int exitAnim;
    private boolean animated;

    SmartRoute(Context context, String url) {
        this.context = context != null ? context : SmartRouter.appContext();
        this.url = url;
    }

    /** The bundle's extras are added after the URL's params, so they win on a clash. */
    public SmartRoute withParam(Bundle extras) {
        if (extras != null) {
            extra.putExtras(extras);
        }
        return this;
    }

    public SmartRoute addFlags(int flags) {
        extra.addFlags(flags);
        return this;
    }

    /** Applied after an activity opens from an Activity context. */
    public SmartRoute withAnimation(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.animated = true;
        return this;
    }

    /** The intent for the activity the URL maps to, or null when it maps to none. */
    public Intent buildIntent() {
        return activityIntent(SmartRouter.rewrite(url));
    }

    private Intent activityIntent(String target) {
        String className = SmartRouter.activityClass(target);
        if (className == null || context == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), className);
        intent.putExtras(SmartRouter.urlParams(target));
        if (extra.getExtras() != null) {
            intent.putExtras(extra.getExtras());
        }
        intent.addFlags(extra.getFlags());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Runs the interceptors, then the host's handler or the mapped activity. Returns false when an
     * interceptor consumed the route or it failed; failures go to the error listener.
     */
    public boolean open() {
        String target = SmartRouter.rewrite(url);
        RouteIntent routeIntent = new RouteIntent(url, target, extra);
        for (IInterceptor interceptor : SmartRouter.interceptors()) {
            if (interceptor.matchInterceptRules(routeIntent) && interceptor.onInterceptRoute(context, routeIntent)) {
                return false;
            }
        }
        try {
            Class<? extends BaseRoute> handler = SmartRouter.customRoute(target);
            if (handler != null) {
                BaseRoute route = handler.newInstance();
                route.init(routeIntent);
                route.open(context);
                return true;
            }
            Intent intent = activityIntent(target);
            if (intent == null) {
                return fail(ErrorType.ROUTE_NOT_FOUND, routeIntent, new IllegalArgumentException("No route for " + url));
            }
            context.startActivity(intent);
            if (animated && context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
            }
            return true;
        } catch (ReflectiveOperationException e) {
            return fail(ErrorType.CLASS_NOT_FOUND, routeIntent, e);
        } catch (Exception e) {
            return fail(ErrorType.OPEN_FAILED, routeIntent, e);
        }
    }

    private static boolean fail(ErrorType type, RouteIntent routeIntent, Exception e) {
        ErrorListener listener = SmartRouter.errorListener();
        if (listener != null) {
            listener.onError(type, routeIntent, e);
        }
        return false;
    }
}
