package com.ss.android.adlpwebview.monitor;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.base.utils.JSONUtilsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Times one landing-page visit (first load, time on page) and reports it as events, each with
 * the ad's cid, log extra and the monitor extras given at creation.
 */
public class AdLpStatHelper {
    private final JSONObject mExtraInfo;
    private long mLoadStartTime = -1;
    private long mLoadTime = -1;
    private long mResumeTime = -1;
    private long mStayTime;

    public AdLpStatHelper(JSONObject extraInfo) {
        mExtraInfo = extraInfo;
    }

    public void enterPage(long cid, String logExtra, boolean sendDetailShow) {
        if (sendDetailShow) {
            send("landing_page_detail_show", cid, logExtra, new JSONObject());
        }
    }

    public void onResume() {
        mResumeTime = SystemClock.elapsedRealtime();
    }

    /** Reports the time since the last resume and how far down the page was read. */
    public void onPause(long cid, String logExtra, int progress) {
        if (mResumeTime < 0) {
            return;
        }
        long stay = SystemClock.elapsedRealtime() - mResumeTime;
        mResumeTime = -1;
        mStayTime += stay;
        JSONObject params = new JSONObject();
        put(params, "stay_time", stay);
        put(params, "total_stay_time", mStayTime);
        put(params, "percent", progress);
        send("landing_page_stay", cid, logExtra, params);
    }

    /** The first page start begins the load timing. */
    public void loadStart(long cid, String logExtra, String url) {
        if (mLoadStartTime >= 0) {
            return;
        }
        mLoadStartTime = SystemClock.elapsedRealtime();
        JSONObject params = new JSONObject();
        put(params, "url", url);
        send("landing_page_load_start", cid, logExtra, params);
    }

    /** Only the first finish after a start is reported. */
    public void loadFinish(long cid, String logExtra, String status, int code) {
        if (mLoadStartTime < 0 || mLoadTime >= 0) {
            return;
        }
        mLoadTime = SystemClock.elapsedRealtime() - mLoadStartTime;
        JSONObject params = new JSONObject();
        put(params, "status", status);
        put(params, "error_code", code);
        put(params, "load_time", mLoadTime);
        send("landing_page_load_finish", cid, logExtra, params);
    }

    /** An error counts only for the page itself, not for a resource of it. */
    public boolean checkFatalUrl(WebView view, String failingUrl) {
        return view != null && !TextUtils.isEmpty(failingUrl)
                && (failingUrl.equals(view.getUrl()) || failingUrl.equals(view.getOriginalUrl()));
    }

    /** Reports whether the page left had nothing drawn. */
    public void blankDetect(WebView view, long cid, String logExtra, String url) {
        if (view == null) {
            return;
        }
        JSONObject params = new JSONObject();
        put(params, "url", url);
        put(params, "is_blank", view.getContentHeight() == 0 ? 1 : 0);
        send("landing_page_blank_detect", cid, logExtra, params);
    }

    /** The first load's time in ms; -1 before it finished. */
    public long getLoadTimeCompat() {
        return mLoadTime;
    }

    private void send(String event, long cid, String logExtra, JSONObject params) {
        put(params, "cid", cid);
        put(params, "log_extra", logExtra);
        JSONUtilsKt.copy(params, mExtraInfo);
        AdWebViewBaseGlobalInfo.getEventListener().onEventV3(event, params);
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
