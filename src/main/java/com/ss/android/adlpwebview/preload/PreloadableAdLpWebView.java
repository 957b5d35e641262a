package com.ss.android.adlpwebview.preload;

import com.ss.android.adlpwebview.web.AdLpWebView;

/**
 * A landing page loaded ahead of being shown.
 */
public interface PreloadableAdLpWebView {
    AdLpWebView getPreloadedAdLpWebView();

    StateWebViewClient getStateWebViewClient();

    /** Whether it holds (or is loading) the page of this ad and URL. */
    boolean equalsLoadContent(long cid, String url);

    void loadContent();
}
