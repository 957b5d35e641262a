// Stand-in for the JS bridge's call context: the page's context and URL and the call's id.
package com.bytedance.ies.web.jsbridge2;

import android.content.Context;

public final class CallContext {
    private final Context context;
    private final String url;
    private final String callbackId;

    CallContext(Context context, String url, String callbackId) {
        this.context = context;
        this.url = url;
        this.callbackId = callbackId;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "CallContext{url=" + url + ", callbackId=" + callbackId + "}";
    }
}
