// Stands in for the router library's IInterceptor: may hold back a route before it opens.
package com.bytedance.router.interceptor;

import android.content.Context;

import com.bytedance.router.RouteIntent;

public interface IInterceptor {
    boolean matchInterceptRules(RouteIntent routeIntent);

    /** True consumes the route, so it does not open. */
    boolean onInterceptRoute(Context context, RouteIntent routeIntent);
}
