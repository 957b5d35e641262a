// Stands in for the router library's ErrorListener: told when a route fails to open.
package com.bytedance.router.listener.error;

import com.bytedance.router.RouteIntent;

public interface ErrorListener {
    void onError(ErrorType errorType, RouteIntent routeIntent, Exception e);
}
