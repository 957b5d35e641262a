/*
 * Builds and sends the five download-lifecycle ad events listed below, one static method per
 * event, with each ad field passed as a separate argument. Every method first hands its arguments
 * to PatchProxy.proxy and stops if the result is isSupported. Otherwise it fills an
 * EventTracker.EventBuilder with the same core fields, converting the package size through
 * toMegabytes and the type code through mapAdType. It then adds csj_reason only when non-empty,
 * picks the caller's source or the default, attaches common parameters, logs and reports. No state
 * is kept between calls besides the static changeQuickRedirect.
 */
package com.bd.ad.core.report;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 事件名称：msdk_ad_download
 * 事件名称：msdk_ad_download_failed
 * 事件名称：msdk_ad_download_success
 * 事件名称：msdk_ad_download_cancel
 * 事件名称：msdk_ad_install
 */
public class AdDownloadTracker {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in the class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sends msdk_ad_download. ad_type is a numeric code string translated by mapAdType,
     * ad_pkg_size is the raw size handed to toMegabytes, and is_platform is sent as 1 or 0 rather
     * than as a boolean.
     */
    public static void reportDownload(String ad_name, String ad_pkg_name,
        long ad_pkg_size, String ad_type, String rit_id, String install_type,
        String download_method, String download_url, String icon,
        boolean is_platform, String csj_reason, String source) {
        // The boolean is boxed as a Byte holding 1 or 0 in the argument array. When the returned
        // result is isSupported the method ends here and nothing is built or reported.
        if (PatchProxy.proxy(new Object[]{ad_name, ad_pkg_name, Long.valueOf(ad_pkg_size), ad_type, rit_id,
                install_type, download_method, download_url, icon, Byte.valueOf(is_platform ? (byte) 1 : (byte) 0),
                csj_reason, source}, null, changeQuickRedirect, true, 61).isSupported) {
            return;
        }
        // ad_brand is a fixed literal, the same in all five methods, so no caller can change it.
        EventTracker.EventBuilder builder = EventTracker.newBuilder()
            .event("msdk_ad_download")
            .put("ad_name", ad_name)
            .put("ad_pkg_name", ad_pkg_name)
            .put("ad_pkg_size", toMegabytes(ad_pkg_size))
            .put("ad_type", mapAdType(ad_type))
            .put("ad_brand", "穿山甲")
            .put("rit_id", rit_id)
            .put("install_type", install_type)
            .put("download_method", download_method)
            .put("download_url", download_url)
            .put("icon", icon)
            .put("is_platform", is_platform ? 1 : 0);
        // csj_reason is optional: a null or empty value leaves the key out entirely instead of
        // sending an empty string.
        if (!TextUtils.isEmpty(csj_reason)) {
            builder.put("csj_reason", csj_reason);
        }
        // The same rule holds for source: null or empty falls back to defaultSource, so a blank
        // caller value never replaces the default.
        if (TextUtils.isEmpty(source)) {
            builder.defaultSource();
        } else {
            builder.source(source);
        }
        // Common parameters are attached after all event fields and the source. Unlike the request
        // and video trackers, logging here is unconditional and not gated on
        // AdEventBuilder.isDebug.
        builder.withCommonParams().log().report();
    }

    /**
     * Sends msdk_ad_download_failed with the same fields as reportDownload plus fail_code and
     * fail_msg. Both are put as given, with no empty check on fail_msg.
     */
    public static void reportDownloadFailed(String ad_name, String ad_pkg_name,
        long ad_pkg_size, String ad_type, String rit_id, int fail_code,
        String fail_msg,
        String install_type, String download_method,
        String download_url,
        String icon, boolean is_platform, String csj_reason, String source) {
        if (PatchProxy.proxy(new Object[]{ad_name, ad_pkg_name, Long.valueOf(ad_pkg_size), ad_type, rit_id,
                Integer.valueOf(fail_code), fail_msg, install_type, download_method, download_url, icon,
                Byte.valueOf(is_platform ? (byte) 1 : (byte) 0), csj_reason, source}, null, changeQuickRedirect,
                true, 58).isSupported) {
            return;
        }
        EventTracker.EventBuilder builder = EventTracker.newBuilder()
            .event("msdk_ad_download_failed")
            .put("ad_name", ad_name)
            .put("ad_pkg_name", ad_pkg_name)
            .put("ad_pkg_size", toMegabytes(ad_pkg_size))
            .put("ad_type", mapAdType(ad_type))
            .put("ad_brand", "穿山甲")
            .put("rit_id", rit_id)
            .put("fail_code", fail_code)
            .put("fail_msg", fail_msg)
            .put("install_type", install_type)
            .put("download_method", download_method)
            .put("download_url", download_url)
            .put("icon", icon)
            .put("is_platform", is_platform ? 1 : 0);
        if (!TextUtils.isEmpty(csj_reason)) {
            builder.put("csj_reason", csj_reason);
        }
        if (TextUtils.isEmpty(source)) {
            builder.defaultSource();
        } else {
            builder.source(source);
        }
        builder.withCommonParams().log().report();
    }

    /**
     * Sends msdk_ad_download_success and adds is_method_switch, encoded as 1 or 0 like
     * is_platform, both in the event and in the proxy argument array.
     */
    public static void reportDownloadSuccess(String ad_name, String ad_pkg_name,
        long ad_pkg_size, String ad_type, String rit_id, String install_type,
        String download_method, String download_url, String icon,
        boolean is_platform, String csj_reason, boolean is_method_switch,
        String source) {
        if (PatchProxy.proxy(new Object[]{ad_name, ad_pkg_name, Long.valueOf(ad_pkg_size), ad_type, rit_id,
                install_type, download_method, download_url, icon, Byte.valueOf(is_platform ? (byte) 1 : (byte) 0),
                csj_reason, Byte.valueOf(is_method_switch ? (byte) 1 : (byte) 0), source}, null,
                changeQuickRedirect, true, 60).isSupported) {
            return;
        }
        EventTracker.EventBuilder builder = EventTracker.newBuilder()
            .event("msdk_ad_download_success")
            .put("ad_name", ad_name)
            .put("ad_pkg_name", ad_pkg_name)
            .put("ad_pkg_size", toMegabytes(ad_pkg_size))
            .put("ad_type", mapAdType(ad_type))
            .put("ad_brand", "穿山甲")
            .put("rit_id", rit_id)
            .put("install_type", install_type)
            .put("download_method", download_method)
            .put("download_url", download_url)
            .put("icon", icon)
            .put("is_platform", is_platform ? 1 : 0)
            .put("is_method_switch", is_method_switch ? 1 : 0);
        if (!TextUtils.isEmpty(csj_reason)) {
            builder.put("csj_reason", csj_reason);
        }
        if (TextUtils.isEmpty(source)) {
            builder.defaultSource();
        } else {
            builder.source(source);
        }
        builder.withCommonParams().log().report();
    }

    /**
     * Sends msdk_ad_download_cancel with the same fields as reportDownload. The builder here comes
     * from AdEventBuilder.newEvent rather than EventTracker.newBuilder().event(...).
     */
    public static void reportDownloadCancel(String ad_name, String ad_pkg_name,
        long ad_pkg_size, String ad_type, String rit_id, String install_type,
        String download_method, String download_url, String icon,
        boolean is_platform, String csj_reason, String source) {
        if (PatchProxy.proxy(new Object[]{ad_name, ad_pkg_name, Long.valueOf(ad_pkg_size), ad_type, rit_id,
                install_type, download_method, download_url, icon, Byte.valueOf(is_platform ? (byte) 1 : (byte) 0),
                csj_reason, source}, null, changeQuickRedirect, true, 57).isSupported) {
            return;
        }
        EventTracker.EventBuilder builder = AdEventBuilder.newEvent(
            "msdk_ad_download_cancel")
            .put("ad_name", ad_name)
            .put("ad_pkg_name", ad_pkg_name)
            .put("ad_pkg_size", toMegabytes(ad_pkg_size))
            .put("ad_type", mapAdType(ad_type))
            .put("ad_brand", "穿山甲")
            .put("rit_id", rit_id)
            .put("install_type", install_type)
            .put("download_method", download_method)
            .put("download_url", download_url)
            .put("icon", icon)
            .put("is_platform", is_platform ? 1 : 0);
        if (!TextUtils.isEmpty(csj_reason)) {
            builder.put("csj_reason", csj_reason);
        }
        if (TextUtils.isEmpty(source)) {
            builder.defaultSource();
        } else {
            builder.source(source);
        }
        builder.withCommonParams().log().report();
    }

    /**
     * Sends msdk_ad_install, the widest event: the success fields plus install_reason. Unlike
     * csj_reason, install_reason is put even when null or empty.
     */
    public static void reportInstall(String ad_name, String ad_pkg_name,
        long ad_pkg_size, String ad_type, String rit_id, String install_type,
        String download_method, String download_url, String icon,
        boolean is_platform, String csj_reason, boolean is_method_switch,
        String install_reason, String source) {
        if (PatchProxy.proxy(new Object[]{ad_name, ad_pkg_name, Long.valueOf(ad_pkg_size), ad_type, rit_id,
                install_type, download_method, download_url, icon, Byte.valueOf(is_platform ? (byte) 1 : (byte) 0),
                csj_reason, Byte.valueOf(is_method_switch ? (byte) 1 : (byte) 0), install_reason, source}, null,
                changeQuickRedirect, true, 59).isSupported) {
            return;
        }
        EventTracker.EventBuilder builder = AdEventBuilder.newEvent(
            "msdk_ad_install")
            .put("ad_name", ad_name)
            .put("ad_pkg_name", ad_pkg_name)
            .put("ad_pkg_size", toMegabytes(ad_pkg_size))
            .put("ad_type", mapAdType(ad_type))
            .put("ad_brand", "穿山甲")
            .put("rit_id", rit_id)
            .put("install_type", install_type)
            .put("download_method", download_method)
            .put("download_url", download_url)
            .put("icon", icon)
            .put("is_platform", is_platform ? 1 : 0)
            .put("is_method_switch", is_method_switch ? 1 : 0)
            .put("install_reason", install_reason);
        if (!TextUtils.isEmpty(csj_reason)) {
            builder.put("csj_reason", csj_reason);
        }
        if (TextUtils.isEmpty(source)) {
            builder.defaultSource();
        } else {
            builder.source(source);
        }
        builder.withCommonParams().log().report();
    }


    /**
     * Turns a numeric ad type code into its event name. Codes 5 and 9 both become feed_ad, code 6
     * comes back as the code itself, and any other value passes through unchanged. That includes
     * null, because equals is called on the literal. For example "7" gives rewarded_video_ad and
     * "12" gives "12".
     */
    private static String mapAdType(String adType) {
        // If the proxy result is isSupported, its result object is returned as the mapped string
        // and the chain below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{adType}, null, changeQuickRedirect, true, 56);
        if (result.isSupported) {
            return (String) result.result;
        }
        if ("1".equals(adType)) {
            return "banner_ad";
        } else if ("2".equals(adType)) {
            return "interstitial_ad";
        } else if ("3".equals(adType)) {
            return "open_screen_ad";
        } else if ("4".equals(adType)) {
            return "cache_splash";
        } else if ("5".equals(adType)) {
            return "feed_ad";
        } else if ("6".equals(adType)) {
            return adType;
        } else if ("7".equals(adType)) {
            return "rewarded_video_ad";
        } else if ("8".equals(adType)) {
            return "new_inter_ad";
        } else if ("9".equals(adType)) {
            return "feed_ad";
        }
        return adType;
    }

    private static float toMegabytes(long size) {
        return size / 1024 / 1024;
    }
}
