// Stands in for the router library's ErrorType: why a route failed to open.
package com.bytedance.router.listener.error;

public enum ErrorType {
    /** No activity and no handler is registered for the URL. */
    ROUTE_NOT_FOUND,
    /** The table names an activity or handler class that cannot be loaded. */
    CLASS_NOT_FOUND,
    /** Starting the activity or running the handler threw. */
    OPEN_FAILED
}
