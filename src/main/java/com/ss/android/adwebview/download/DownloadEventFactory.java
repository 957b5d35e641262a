/*
 * Builds the event setup and payloads for landing-page downloads: one fixed label set for app-ad
 * download buttons, and a JSON record for file downloads that a page starts.
 */
package com.ss.android.adwebview.download;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.downloadad.api.download.AdDownloadEventConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The event labels and data of landing-page downloads.
 */
public final class DownloadEventFactory {
    private static final String DEFAULT_TAG = "landing_h5_download_ad_button";

    private DownloadEventFactory() {
    }

    /** Labels for an app ad's download button; a missing tag uses the landing page's. */
    public static AdDownloadEventConfig createLandingPageDownloadEvent(String clickButtonTag, String refer) {
        String tag = TextUtils.isEmpty(clickButtonTag) ? DEFAULT_TAG : clickButtonTag;
        // The result of build() is cast to AdDownloadEventConfig. A refer of feed gives the start
        // label click_start_feed, while an empty refer gives plain click_start. Only the older
        // event format is on, because V3 is off.
        return (AdDownloadEventConfig) new AdDownloadEventConfig.Builder()
                .setClickButtonTag(tag)
                .setClickStartLabel(TextUtils.isEmpty(refer) ? "click_start" : "click_start_" + refer)
                .setClickPauseLabel("click_pause")
                .setClickContinueLabel("click_continue")
                .setClickInstallLabel("click_install")
                .setOpenLabel("click_open")
                .setDownloadFailedLabel("download_failed")
                .setIsEnableClickEvent(true)
                .setIsEnableV3Event(false)
                .build();
    }

    /** What a download started from a web page reports: the ad, the file and the pages. */
    public static JSONObject createWebDownloadEventData(Context context, long cid, String logExtra, String downloadUrl,
                                                        String referer, String pageUrl) {
        JSONObject data = new JSONObject();
        try {
            data.put("ad_id", cid);
            // putOpt skips null values, so absent fields are left out of the JSON instead of being
            // stored as null.
            data.putOpt("log_extra", logExtra);
            data.putOpt("download_url", downloadUrl);
            data.putOpt("referer_url", referer);
            data.putOpt("page_url", pageUrl);
            // A positive cid marks an ad download, and 0 or a negative value gives is_ad_event 0.
            data.put("is_ad_event", cid > 0 ? 1 : 0);
        } catch (JSONException e) {
            // On a JSONException the fields already put are kept and the partial object is still
            // returned.
            e.printStackTrace();
        }
        return data;
    }
}
