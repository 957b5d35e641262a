// Stands in for the router library's BaseRoute: a handler that opens the routes of one URL host in code.
package com.bytedance.router.route;

import android.content.Context;

import com.bytedance.router.RouteIntent;

public abstract class BaseRoute {
    private RouteIntent routeIntent;

    /** Called by the router before open. */
    public void init(RouteIntent routeIntent) {
        this.routeIntent = routeIntent;
    }

    public RouteIntent getRouteIntent() {
        return routeIntent;
    }

    public String getUrl() {
        return routeIntent == null ? null : routeIntent.getUrl();
    }

    public abstract void open(Context context) throws Exception;
}
