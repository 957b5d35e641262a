// Stands in for the network library's RequestContext: per-request timeouts passed as @ExtraInfo.
package com.bytedance.ttnet.http;

public class RequestContext {
    /** Milliseconds; 0 keeps the client's own timeout. */
    public long timeout_connect;
    public long timeout_read;
    public long timeout_write;
}
