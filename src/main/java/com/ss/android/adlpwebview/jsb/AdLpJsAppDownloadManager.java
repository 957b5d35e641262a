/*
 * Connects a page's JavaScript calls to TTDownloader. The page's params become an AdDownloadModel
 * keyed by its download URL. That model is bound to the downloader with one Listener per URL,
 * using this manager's hashCode as the binding id. mSubscribed holds the models and mListeners the
 * listeners, both keyed by URL; subscribe, unsubscribe and unsubscribeAll change the two maps
 * together. Listener callbacks and status queries all reach the page as the same event, so the
 * page reads a single stream per app. Calls without a download_url do nothing.
 */
package com.ss.android.adlpwebview.jsb;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.adwebview.download.DownloadEventFactory;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.TTDownloader;
import com.ss.android.adlpwebview.jsb.info.FrontendFuncMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app downloads a landing page drives from JavaScript. The page subscribes to an app (id,
 * download_url, app_name, package_name), starts, cancels or queries it, and gets every state change
 * as an "app_ad_event" event.
 */
public class AdLpJsAppDownloadManager {
    /**
     * Every message to the page uses this one event name; the status field tells the messages
     * apart.
     */
    private static final String EVENT = "app_ad_event";

    /**
     * Target of every event, and the source of the Context for unsubscribe, cancel and query.
     */
    private final WebView mWebView;
    /**
     * Keyed by download URL; a second subscribe with the same URL replaces the stored model.
     */
    private final Map<String, AdDownloadModel> mSubscribed = new HashMap<>();
    /**
     * One listener per URL, reused when the URL is subscribed again, so events keep the id given
     * on the first subscribe.
     */
    private final Map<String, Listener> mListeners = new HashMap<>();

    public AdLpJsAppDownloadManager(WebView webView) {
        mWebView = webView;
    }

    public void subscribeJsAppAd(Context context, JSONObject params) {
        AdDownloadModel model = toModel(params);
        // A null context stores nothing, even when the params are valid.
        if (context == null || model == null) {
            return;
        }
        String url = model.getDownloadUrl();
        mSubscribed.put(url, model);
        Listener listener = mListeners.get(url);
        if (listener == null) {
            listener = new Listener(model.getId(), url);
            mListeners.put(url, listener);
        }
        // This manager's hashCode is the binding id; unbind is later called with the same value.
        TTDownloader.inst(context).bind(context, hashCode(), listener, model);
    }

    public void unsubscribeJsAppAd(JSONObject params) {
        String url = params != null ? params.optString("download_url") : null;
        // remove doubles as the membership check: a URL never subscribed here is not passed to
        // unbind.
        if (TextUtils.isEmpty(url) || mSubscribed.remove(url) == null) {
            return;
        }
        mListeners.remove(url);
        TTDownloader.inst(mWebView.getContext()).unbind(url, hashCode());
    }

    /** Unbinds every app the page subscribed to. */
    public void unsubscribeAll() {
        // The downloader is unbound before the maps are cleared, because the URLs are read from
        // mSubscribed.
        for (String url : mSubscribed.keySet()) {
            TTDownloader.inst(mWebView.getContext()).unbind(url, hashCode());
        }
        mSubscribed.clear();
        mListeners.clear();
    }

    /** Subscribes first when needed, then starts (or continues) the download. */
    public void downloadJsAppAd(Context context, JSONObject params) {
        AdDownloadModel model = toModel(params);
        if (context == null || model == null) {
            return;
        }
        // An already subscribed URL skips the bind, so its existing listener keeps reporting.
        if (!mSubscribed.containsKey(model.getDownloadUrl())) {
            subscribeJsAppAd(context, params);
        }
        TTDownloader.inst(context).action(model.getDownloadUrl(), model.getId(), 2,
                DownloadEventFactory.createLandingPageDownloadEvent(null, null),
                new AdDownloadController.Builder().build());
    }

    public void cancelDownloadJsAppAd(JSONObject params) {
        String url = params != null ? params.optString("download_url") : null;
        if (!TextUtils.isEmpty(url)) {
            // Cancels by URL, whether or not this manager subscribed to it.
            TTDownloader.inst(mWebView.getContext()).cancel(url, true);
        }
    }

    /** Sends the app's current state as an event; an app never started reports "idle". */
    public void queryDownloadStatus(String url, JSONObject extra) {
        AdDownloadModel model = mSubscribed.get(url);
        // An empty URL skips the downloader lookup, and the status becomes idle.
        com.ss.android.socialbase.downloader.model.DownloadInfo info = TextUtils.isEmpty(url) ? null
                : TTDownloader.inst(mWebView.getContext()).getDownloadInfo(url);
        // The page's extra object is filled in place and sent back, so its own keys return
        // alongside the status.
        JSONObject data = extra != null ? extra : new JSONObject();
        put(data, "download_url", url);
        // id is 0 when the URL was never subscribed here.
        put(data, "id", model != null ? model.getId() : 0L);
        if (info == null) {
            put(data, "status", "idle");
        } else {
            DownloadShortInfo shortInfo = new DownloadShortInfo(info);
            // The raw status number is prefixed, so a status of 3 is sent as status_3; listener
            // events use names such as download_active instead.
            put(data, "status", "status_" + shortInfo.status);
            put(data, "current_bytes", shortInfo.currentBytes);
            put(data, "total_bytes", shortInfo.totalBytes);
        }
        FrontendFuncMessage.sendEventToJs(mWebView, EVENT, data);
    }

    private static AdDownloadModel toModel(JSONObject params) {
        // optString returns an empty string for a missing key, so a missing download_url ends in
        // null here; a missing id becomes 0 through optLong.
        String url = params != null ? params.optString("download_url") : null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return new AdDownloadModel.Builder()
                .setId(params.optLong("id"))
                .setIsAd(true)
                .setDownloadUrl(url)
                .setAppName(params.optString("app_name"))
                .setPackageName(params.optString("package_name"))
                .build();
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            // putOpt stores nothing when the value is null, so a null URL leaves download_url out;
            // a JSONException is printed and only that key is lost.
            json.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports under the id and URL it was created with, and turns each download callback into one
     * event.
     */
    private class Listener implements DownloadStatusChangeListener {
        private final long mId;
        private final String mUrl;

        Listener(long id, String url) {
            mId = id;
            mUrl = url;
        }

        /**
         * percent comes from the caller; byte counts are added only when info is present, so idle
         * and start events carry none.
         */
        private void send(String status, DownloadShortInfo info, int percent) {
            JSONObject data = new JSONObject();
            put(data, "id", mId);
            put(data, "download_url", mUrl);
            put(data, "status", status);
            put(data, "percent", percent);
            if (info != null) {
                put(data, "current_bytes", info.currentBytes);
                put(data, "total_bytes", info.totalBytes);
            }
            FrontendFuncMessage.sendEventToJs(mWebView, EVENT, data);
        }

        @Override
        public void onIdle() {
            send("idle", null, 0);
        }

        @Override
        public void onDownloadStart(DownloadModel downloadModel, DownloadController downloadController) {
            send("download_start", null, 0);
        }

        @Override
        public void onDownloadActive(DownloadShortInfo info, int percent) {
            send("download_active", info, percent);
        }

        @Override
        public void onDownloadPaused(DownloadShortInfo info, int percent) {
            send("download_paused", info, percent);
        }

        @Override
        public void onDownloadFailed(DownloadShortInfo info) {
            // A failure reports percent 0 whatever progress had been made.
            send("download_failed", info, 0);
        }

        @Override
        public void onDownloadFinished(DownloadShortInfo info) {
            // Finished and installed both report percent 100.
            send("download_finished", info, 100);
        }

        @Override
        public void onInstalled(DownloadShortInfo info) {
            send("installed", info, 100);
        }
    }
}
