/*
 * Serves a landing page's requests from files saved on the device for one ad, and counts how many
 * requests came in and how many it answered. create() resolves the ad's folder once and returns
 * null when there is nothing to serve. The web view client then asks shouldInterceptResource()
 * once per URL, and a null answer leaves that request to the network. The two counters are shared
 * across those calls, and trackAdPreloadInterceptEvent() reads them without resetting them.
 */
package com.ss.android.adlpwebview.preload;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves an ad's landing-page files from its offline package, a folder
 * files/adlp_offline/CID/ holding each file under HOST/PATH of its URL.
 */
public class AdOfflineDataInterceptor {
    private static final String TAG = "AdOfflineDataInterceptor";

    private final File mRoot;
    private final boolean mIsPreloadRit;
    private final AtomicInteger mRequests = new AtomicInteger();
    /**
     * Bumped only after a response stream was opened, so hits never exceed requests; for example,
     * 10 requests with 4 files found report 10 and 4.
     */
    private final AtomicInteger mHits = new AtomicInteger();

    private AdOfflineDataInterceptor(File root, boolean isPreloadRit) {
        mRoot = root;
        mIsPreloadRit = isPreloadRit;
    }

    /** Null when preloading is off or the ad has no offline package. */
    public static AdOfflineDataInterceptor create(Context context, long cid, boolean isPreloadRit) {
        if (context == null || cid <= 0
                || !AdWebViewBaseGlobalInfo.obtainSetting(AdLpOfflineSetting.class).isEnablePreload()) {
            return null;
        }
        // For cid 42 the folder is files/adlp_offline/42 under the app's private files directory.
        File root = new File(new File(context.getFilesDir(), "adlp_offline"), String.valueOf(cid));
        return root.isDirectory() ? new AdOfflineDataInterceptor(root, isPreloadRit) : null;
    }

    public WebResourceResponse shouldInterceptResource(WebView webView, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Counted before the host and path checks, so URLs that lack a host or path still count as
        // requests.
        mRequests.incrementAndGet();
        Uri uri = Uri.parse(url);
        if (uri.getHost() == null || uri.getPath() == null) {
            return null;
        }
        File file = new File(new File(mRoot, uri.getHost()), uri.getPath());
        // Keeps "../" in a path from reaching outside the package.
        try {
            // The trailing separator stops a sibling folder that shares the prefix, such as
            // .../123 against a root of .../12, from passing.
            if (!file.getCanonicalPath().startsWith(mRoot.getCanonicalPath() + File.separator) || !file.isFile()) {
                return null;
            }
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // An unknown extension falls back to a generic binary type.
            WebResourceResponse response = new WebResourceResponse(mime != null ? mime : "application/octet-stream",
                    "UTF-8", new FileInputStream(file));
            mHits.incrementAndGet();
            return response;
        } catch (FileNotFoundException e) {
            return null;
        } catch (java.io.IOException e) {
            AdWebViewBaseGlobalInfo.getLogger().w(TAG, e.getMessage(), e);
            return null;
        }
    }

    /** Reports how many of the page's requests the package served. */
    public void trackAdPreloadInterceptEvent(String url, String logExtra, JSONObject ctxInfo) {
        JSONObject params = new JSONObject();
        try {
            params.put("url", url);
            params.put("log_extra", logExtra);
            params.put("request_count", mRequests.get());
            params.put("hit_count", mHits.get());
            params.put("is_preload_rit", mIsPreloadRit ? 1 : 0);
            // putOpt leaves ctx_info out when it is null.
            params.putOpt("ctx_info", ctxInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even if a put failed, carrying whichever keys were added before it.
        AdWebViewBaseGlobalInfo.getEventListener().onEventV3("landing_page_preload_intercept", params);
    }
}
