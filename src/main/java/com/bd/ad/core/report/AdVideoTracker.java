/*
 * Reports video playback and ad display events for one AdInfoModel. Single-argument overloads
 * delegate to the Bundle versions with a null bundle. Each builder gets model, download, package,
 * position and extra info from AdEventBuilder, in that order. It then gets the caller's bundle,
 * is_first and the value of EventContext.getFrom(), in an order that differs per method. The
 * source comes from the model and falls back to the default when blank, and the event is logged
 * only in debug before being reported.
 */
package com.bd.ad.core.report;

import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 事件名称：msdk_ad_video_play
 * 事件名称：msdk_ad_video_play_duration
 * 事件名称：msdk_ad_video_error
 * 事件名称：msdk_ad_show_complete
 * 事件名称：msdk_ad_show_duration
 */
public class AdVideoTracker {
    /**
     * Passed to the PatchProxy.proxy call at the top of every method; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Same as reportVideoPlay(adInfo, null), so no extra keys are added.
     */
    public static void reportVideoPlay(AdInfoModel adInfo) {
        if (PatchProxy.proxy(new Object[]{adInfo}, null, changeQuickRedirect, true, 49).isSupported) {
            return;
        }
        reportVideoPlay(adInfo, null);
    }

    /**
     * adInfo must be non-null, since its getters are called directly; extra may be null and is
     * then skipped.
     */
    public static void reportVideoPlay(AdInfoModel adInfo, Bundle extra) {
        if (PatchProxy.proxy(new Object[]{adInfo, extra}, null, changeQuickRedirect, true, 51).isSupported) {
            return;
        }
        EventTracker.EventBuilder builder = AdEventBuilder.newEvent("msdk_ad_video_play");
        AdEventBuilder.addModelInfo(builder, adInfo);
        // 下载相关参数
        AdEventBuilder.addDownloadInfo(builder, adInfo.getAdDescInfo(),
            adInfo.getAdAppDownloadInfo());
        // 追包信息
        AdEventBuilder.addPackageInfo(builder, adInfo.getPackageInfo());
        // 位置信息
        AdEventBuilder.addPositionInfo(builder, adInfo.getPositionInfo());
        AdEventBuilder.addExtraInfo(builder, adInfo);

        if (extra != null) {
            // Bundle entries go in before is_first and from, so those two keys are put after any
            // same-named keys from extra.
            builder.putAll(extra);
        }
        // is_first is the inverse of isVideoCompleted: a model whose video has not yet completed
        // reports true.
        builder.put("is_first", !adInfo.isVideoCompleted());
        builder.put("from", EventContext.getFrom());
        // The model's own source wins; null or empty falls back to defaultSource.
        if (!TextUtils.isEmpty(adInfo.getSource())) {
            builder.source(adInfo.getSource());
        } else {
            builder.defaultSource();
        }
        // Unlike the download tracker, logging happens only when AdEventBuilder.isDebug is set;
        // report runs either way.
        if (AdEventBuilder.isDebug) {
            builder.log();
        }
        builder.report();
    }

    /**
     * Delegates with a null bundle, keeping the caller's duration.
     */
    public static void reportVideoPlayDuration(AdInfoModel adInfo, long duration) {
        if (PatchProxy.proxy(new Object[]{adInfo, Long.valueOf(duration)}, null, changeQuickRedirect, true,
                52).isSupported) {
            return;
        }
        reportVideoPlayDuration(adInfo, duration, null);
    }

    /**
     * duration is put exactly as the caller gives it. Here the extra bundle goes in after is_first
     * and duration, not before them as in reportVideoPlay.
     */
    public static void reportVideoPlayDuration(AdInfoModel adInfo,
        long duration, Bundle extra) {
        if (PatchProxy.proxy(new Object[]{adInfo, Long.valueOf(duration), extra}, null, changeQuickRedirect, true,
                50).isSupported) {
            return;
        }
        EventTracker.EventBuilder builder = AdEventBuilder.newEvent(
            "msdk_ad_video_play_duration");
        AdEventBuilder.addModelInfo(builder, adInfo);
        // 下载相关参数
        AdEventBuilder.addDownloadInfo(builder, adInfo.getAdDescInfo(),
            adInfo.getAdAppDownloadInfo());
        // 追包信息
        AdEventBuilder.addPackageInfo(builder, adInfo.getPackageInfo());
        // 位置信息
        AdEventBuilder.addPositionInfo(builder, adInfo.getPositionInfo());
        AdEventBuilder.addExtraInfo(builder, adInfo);

        builder.put("is_first", !adInfo.isVideoCompleted());
        builder.put("duration", duration);
        if (extra != null) {
            builder.putAll(extra);
        }
        builder.put("from", EventContext.getFrom());
        if (!TextUtils.isEmpty(adInfo.getSource())) {
            builder.source(adInfo.getSource());
        } else {
            builder.defaultSource();
        }
        if (AdEventBuilder.isDebug) {
            builder.log();
        }
        builder.report();
    }

    /**
     * Delegates with a null bundle.
     */
    public static void reportShowComplete(AdInfoModel adInfo) {
        if (PatchProxy.proxy(new Object[]{adInfo}, null, changeQuickRedirect, true, 48).isSupported) {
            return;
        }
        reportShowComplete(adInfo, null);
    }

    /**
     * Builds msdk_ad_show_complete with the same fields in the same order as reportVideoPlay; only
     * the event name differs.
     */
    public static void reportShowComplete(AdInfoModel adInfo, Bundle extra) {
        if (PatchProxy.proxy(new Object[]{adInfo, extra}, null, changeQuickRedirect, true, 53).isSupported) {
            return;
        }
        EventTracker.EventBuilder builder = AdEventBuilder.newEvent(
            "msdk_ad_show_complete");
        AdEventBuilder.addModelInfo(builder, adInfo);
        // 下载相关参数
        AdEventBuilder.addDownloadInfo(builder, adInfo.getAdDescInfo(),
            adInfo.getAdAppDownloadInfo());
        // 追包信息
        AdEventBuilder.addPackageInfo(builder, adInfo.getPackageInfo());
        // 位置信息
        AdEventBuilder.addPositionInfo(builder, adInfo.getPositionInfo());
        AdEventBuilder.addExtraInfo(builder, adInfo);

        if (extra != null) {
            builder.putAll(extra);
        }
        builder.put("is_first", !adInfo.isVideoCompleted());
        builder.put("from", EventContext.getFrom());
        if (!TextUtils.isEmpty(adInfo.getSource())) {
            builder.source(adInfo.getSource());
        } else {
            builder.defaultSource();
        }
        if (AdEventBuilder.isDebug) {
            builder.log();
        }
        builder.report();
    }

    /**
     * Builds msdk_ad_show_duration with the same fields as reportVideoPlay. Any duration value can
     * arrive only through bundle, since there is no duration argument.
     */
    public static void reportShowDuration(AdInfoModel adInfoModel,
                                          Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{adInfoModel, bundle}, null, changeQuickRedirect, true,
                55).isSupported) {
            return;
        }

        EventTracker.EventBuilder builder = AdEventBuilder.newEvent(
            "msdk_ad_show_duration");
        AdEventBuilder.addModelInfo(builder, adInfoModel);
        // 下载相关参数
        AdEventBuilder.addDownloadInfo(builder, adInfoModel.getAdDescInfo(),
            adInfoModel.getAdAppDownloadInfo());
        // 追包信息
        AdEventBuilder.addPackageInfo(builder, adInfoModel.getPackageInfo());
        // 位置信息
        AdEventBuilder.addPositionInfo(builder, adInfoModel.getPositionInfo());
        AdEventBuilder.addExtraInfo(builder, adInfoModel);

        if (bundle != null) {
            builder.putAll(bundle);
        }
        builder.put("is_first", !adInfoModel.isVideoCompleted());
        builder.put("from", EventContext.getFrom());
        if (!TextUtils.isEmpty(adInfoModel.getSource())) {
            builder.source(adInfoModel.getSource());
        } else {
            builder.defaultSource();
        }
        if (AdEventBuilder.isDebug) {
            builder.log();
        }
        builder.report();
    }

    // Reports msdk_ad_video_error, not msdk_ad_show_duration.
    public static void reportShowDuration(AdInfoModel adInfoModel) {
        if (PatchProxy.proxy(new Object[]{adInfoModel}, null, changeQuickRedirect, true, 54).isSupported) {
            return;
        }
        // Passes a null bundle, so the resulting event carries no extra keys.
        reportVideoError(adInfoModel, null);
    }

    /**
     * Builds msdk_ad_video_error. The extra bundle is put after from, the last fixed key, just
     * before the source is chosen.
     */
    public static void reportVideoError(AdInfoModel adInfoModel, Bundle extra) {
        if (PatchProxy.proxy(new Object[]{adInfoModel, extra}, null, changeQuickRedirect, true,
                47).isSupported) {
            return;
        }
        EventTracker.EventBuilder builder = AdEventBuilder.newEvent(
            "msdk_ad_video_error");
        AdEventBuilder.addModelInfo(builder, adInfoModel);
        // 下载相关参数
        AdEventBuilder.addDownloadInfo(builder, adInfoModel.getAdDescInfo(),
            adInfoModel.getAdAppDownloadInfo());
        // 追包信息
        AdEventBuilder.addPackageInfo(builder, adInfoModel.getPackageInfo());
        // 位置信息
        AdEventBuilder.addPositionInfo(builder, adInfoModel.getPositionInfo());
        AdEventBuilder.addExtraInfo(builder, adInfoModel);

        builder.put("is_first", !adInfoModel.isVideoCompleted());

        builder.put("from", EventContext.getFrom());
        if (extra != null) {
            builder.putAll(extra);
        }
        if (!TextUtils.isEmpty(adInfoModel.getSource())) {
            builder.source(adInfoModel.getSource());
        } else {
            builder.defaultSource();
        }

        if (AdEventBuilder.isDebug) {
            builder.log();
        }
        builder.report();
    }
}
