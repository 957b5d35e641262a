/*
 * Reports an ad request and its outcome as two events built from an AdRequestInfo. Both methods
 * fill the builder through AdEventBuilder helpers, adding request info first and package info
 * after the type fields. They then add common parameters and the default source, log only when
 * AdEventBuilder.isDebug is set, and report.
 */
package com.bd.ad.core.report;

import com.bd.ad.core.model.AdRequestInfo;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 事件名称：msdk_ad_shark_request
 * 事件名称：msdk_ad_shark_request_result
 */
public class AdRequestTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * mmy_ad_type and ad_category are sent as strings. requestInfo must be non-null, since
     * getPackageInfo is called on it directly.
     */
    public static void reportRequest(AdRequestInfo requestInfo, int mmyAdType, int adCategory) {
        if (PatchProxy.proxy(new Object[]{requestInfo, Integer.valueOf(mmyAdType), Integer.valueOf(adCategory)},
                null, changeQuickRedirect, true, 45).isSupported) {
            return;
        }
        EventTracker.EventBuilder builder = AdEventBuilder.newEvent("msdk_ad_shark_request");
        AdEventBuilder.addRequestInfo(builder, requestInfo);
        builder.put("mmy_ad_type", String.valueOf(mmyAdType))
                .put("ad_category", String.valueOf(adCategory));
        // 追包信息
        AdEventBuilder.addPackageInfo(builder, requestInfo.getPackageInfo());
        // Source is always the default here; neither event accepts a caller-supplied source.
        builder.withCommonParams().defaultSource();
        if (AdEventBuilder.isDebug) {
            builder.log();
        }
        builder.report();
    }

    /**
     * result becomes "success" or "fail", while duration, fail_code and fail_msg are put for both
     * outcomes. A success therefore still carries whatever failCode and failMsg the caller passes.
     */
    public static void reportRequestResult(AdRequestInfo requestInfo,
                                           int mmyAdType,
                                           int adCategory,
                                           long duration,
                                           boolean result,
                                           int failCode,
                                           String failMsg) {
        if (PatchProxy.proxy(new Object[]{requestInfo, Integer.valueOf(mmyAdType), Integer.valueOf(adCategory),
                Long.valueOf(duration), Byte.valueOf(result ? (byte) 1 : (byte) 0), Integer.valueOf(failCode),
                failMsg}, null, changeQuickRedirect, true, 46).isSupported) {
            return;
        }
        EventTracker.EventBuilder builder = AdEventBuilder.newEvent("msdk_ad_shark_request_result");
        AdEventBuilder.addRequestInfo(builder, requestInfo);
        builder
                .put("mmy_ad_type", String.valueOf(mmyAdType))
                .put("ad_category", String.valueOf(adCategory))
                .put("duration", duration)
                .put("fail_code", failCode)
                .put("fail_msg", failMsg)
                .put("result", result ? "success" : "fail");
        // 追包信息
        AdEventBuilder.addPackageInfo(builder, requestInfo.getPackageInfo());
        builder.withCommonParams().defaultSource();
        if (AdEventBuilder.isDebug) {
            builder.log();
        }
        builder.report();
    }
}
