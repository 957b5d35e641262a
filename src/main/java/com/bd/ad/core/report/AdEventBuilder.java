/*
 * Builds the shared analytics payload for every ad event reported in this package. newEvent
 * creates an EventTracker builder stamped with the SDK version, launch count and login status. The
 * static add* helpers then each copy fields from one model object onto that same builder. Each
 * helper returns without changes when its model is null, so callers can chain them without checks.
 * Every method first asks PatchProxy whether the call is handled elsewhere and, if so, skips its
 * own body.
 */
package com.bd.ad.core.report;

import android.text.TextUtils;

import com.bd.ad.core.LoginStatus;
import com.bd.ad.core.model.AdDescInfo;
import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.core.model.AdPackageInfo;
import com.bd.ad.core.model.AdRequestInfo;
import com.bd.ad.core.model.PositionInfo;
import com.bd.ad.v.game.center.ad.bean.AdAppDownloadInfo;
import com.bd.ad.v.game.center.ad.provider2.AdProviderHolder;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AdEventBuilder {
    /**
     * Passed to every PatchProxy.proxy call in this class; each reporter class keeps its own field
     * of the same name.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Read by the reporters, which call printLog on the builder before send only while this is
     * true.
     */
    public static boolean isDebug;

    /**
     * Starting point for every event. It returns a fresh builder, or the proxy's result when
     * PatchProxy reports the call as supported, so callers must fill and send the builder this
     * returns.
     */
    public static EventTracker.EventBuilder newEvent(String eventName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{eventName}, null, quickRedirect, true, 31);
        return proxy.isSupported ? (EventTracker.EventBuilder) proxy.result : EventTracker.newBuilder().event(eventName).put("sdk_version", "3.4.0.3").put("launch_cnt", Integer.valueOf(AdProviderHolder.INSTANCE.getLimit())).put("is_login", LoginStatus.get().status);
    }

    static void addPackageInfo(EventTracker.EventBuilder eventBuilder, AdPackageInfo adPackageInfo) {
        if (PatchProxy.proxy(new Object[]{eventBuilder, adPackageInfo}, null, quickRedirect, true, 32).isSupported) {
            return;
        }
        if (adPackageInfo == null) {
            return;
        }
        // pkg_name is written whenever the package info exists, even if the name itself is null or
        // empty.
        eventBuilder.put("pkg_name", adPackageInfo.getPackageName());
        // game_name and game_id are added together and both skipped when the game name is null or
        // empty, so an id never appears without its name.
        if (!TextUtils.isEmpty(adPackageInfo.getGameName())) {
            eventBuilder.put("game_name", adPackageInfo.getGameName());
            eventBuilder.put("game_id", Long.valueOf(adPackageInfo.getGameId()));
        }
        if (!TextUtils.isEmpty(adPackageInfo.getGameVersion())) {
            eventBuilder.put("game_version", adPackageInfo.getGameVersion());
        }
    }

    static void addRequestInfo(EventTracker.EventBuilder eventBuilder, AdRequestInfo adRequestInfo) {
        if (PatchProxy.proxy(new Object[]{eventBuilder, adRequestInfo}, null, quickRedirect, true, 34).isSupported) {
            return;
        }
        if (adRequestInfo == null) {
            return;
        }
        // These keys overlap with addModelInfo (rit_id, ad_brand, ad_type, request_cnt);
        // request-side reporters use this helper, while show-side reporters use addModelInfo.
        eventBuilder.put("rit_id", adRequestInfo.getRitId()).put("ad_brand", adRequestInfo.getBrand()).put("ad_type", adRequestInfo.getAdType()).put("request_cnt", Integer.valueOf(adRequestInfo.getRequestTotalTimes())).put("ad_request_num", Integer.valueOf(adRequestInfo.getRequestNum()));
        // Extra entries are put after the fixed keys above.
        if (adRequestInfo.getExtraInfo() != null) {
            eventBuilder.putAll(adRequestInfo.getExtraInfo());
        }
    }

    static void addPositionInfo(EventTracker.EventBuilder eventBuilder, PositionInfo positionInfo) {
        if (PatchProxy.proxy(new Object[]{eventBuilder, positionInfo}, null, quickRedirect, true, 28).isSupported) {
            return;
        }
        if (positionInfo == null) {
            return;
        }
        // Negative positions are left out and zero is kept, e.g. cPosition 0 and gPosition -1
        // yield only c_position=0.
        if (positionInfo.getCPosition() >= 0) {
            eventBuilder.put("c_position", Integer.valueOf(positionInfo.getCPosition()));
        }
        if (positionInfo.getGPosition() >= 0) {
            eventBuilder.put("g_position", Integer.valueOf(positionInfo.getGPosition()));
        }
    }

    static void addModelInfo(EventTracker.EventBuilder eventBuilder, AdInfoModel adInfoModel) {
        if (PatchProxy.proxy(new Object[]{eventBuilder, adInfoModel}, null, quickRedirect, true, 30).isSupported) {
            return;
        }
        if (adInfoModel == null) {
            return;
        }
        // show_cnt here is the model's regular show count; reportBackShow puts its back-show count
        // under the same key after this call.
        eventBuilder.put("rit_id", adInfoModel.getRitId()).put("m_rit_id", adInfoModel.getGroMoreRitId()).put("ad_brand", adInfoModel.getBrand()).put("ad_type", adInfoModel.getAdType()).put("request_cnt", Integer.valueOf(adInfoModel.getRequestTotalTimes())).put("show_cnt", Integer.valueOf(adInfoModel.getShowCount())).put("show_reason", adInfoModel.getShowReason()).put("show_scene", adInfoModel.getScene()).put("show_time", adInfoModel.getShowTime());
    }

    static void addExtraInfo(EventTracker.EventBuilder eventBuilder, AdInfoModel adInfoModel) {
        if (PatchProxy.proxy(new Object[]{eventBuilder, adInfoModel}, null, quickRedirect, true, 33).isSupported) {
            return;
        }
        if (adInfoModel == null) {
            return;
        }
        // Request-time extras go in first and the model's own extras second.
        if (adInfoModel.getRequestExtraInfo() != null) {
            eventBuilder.putAll(adInfoModel.getRequestExtraInfo());
        }
        if (adInfoModel.getExtraInfo() != null) {
            eventBuilder.putAll(adInfoModel.getExtraInfo());
        }
    }

    static void addDownloadInfo(EventTracker.EventBuilder eventBuilder, AdDescInfo adDescInfo, AdAppDownloadInfo adAppDownloadInfo) {
        if (PatchProxy.proxy(new Object[]{eventBuilder, adDescInfo, adAppDownloadInfo}, null, quickRedirect, true, 29).isSupported) {
            return;
        }
        // Stays null when adDescInfo is null, which sends the download-name fallback below down
        // the download-info path.
        String appName = null;
        if (adDescInfo != null) {
            appName = adDescInfo.getAppName();
            // The duration is scaled by 1000 before reporting, e.g. 15.5 is sent as 15500.0 under
            // the length key.
            double videoDuration = adDescInfo.getVideoDuration() * 1000.0d;
            eventBuilder.put("ad_name", adDescInfo.getAdTitle());
            eventBuilder.put("download_app_name", appName);
            eventBuilder.put("video_url", adDescInfo.getVideoUrl());
            eventBuilder.put("length", Double.valueOf(videoDuration));
        }
        if (adAppDownloadInfo != null) {
            eventBuilder.put("download_app_url", adAppDownloadInfo.getDownloadUrl());
            eventBuilder.put("download_app_package", adAppDownloadInfo.getPackageName());
            // Only when the description gave no app name (null description or empty name) is
            // download_app_name put again from the download record.
            if (TextUtils.isEmpty(appName)) {
                eventBuilder.put("download_app_name", adAppDownloadInfo.getAppName());
            }
        }
    }
}
