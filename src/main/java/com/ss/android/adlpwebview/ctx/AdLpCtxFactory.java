package com.ss.android.adlpwebview.ctx;

import com.ss.android.adlpwebview.ctx.host.VisualHostCallback;

/**
 * Makes the page context once, and the web view and chrome client contexts over it.
 */
public class AdLpCtxFactory {
    private AdLpContext mAdLpCtx;

    /** The first call makes the context; later calls return the same one. */
    public AdLpContext createAdLpCtx(VisualHostCallback host) {
        if (mAdLpCtx == null) {
            mAdLpCtx = new AdLpContext(host);
        }
        return mAdLpCtx;
    }

    public WebViewClientAdLpContext createWebViewClientCtx() {
        return new WebViewClientAdLpContext(createAdLpCtx(null));
    }

    public AdLpContext createWebViewChromeCtx() {
        return createAdLpCtx(null);
    }
}
