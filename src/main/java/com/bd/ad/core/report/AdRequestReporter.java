/*
 * Reports the request side of ad loading: a request being sent, its fill or load failure,
 * show-control decisions, the request region and home changes. Request, fill and failure events
 * combine AdEventBuilder.newEvent with addRequestInfo and addPackageInfo. Fill and failure read
 * the originating AdRequestInfo from the AdResponseInfo and add timing and count fields. Where an
 * event sets from, it reads it from EventContext; each event uses the given source or the tracker
 * default, prints while AdEventBuilder.isDebug is true, then sends.
 */
package com.bd.ad.core.report;

import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.core.model.AdRequestInfo;
import com.bd.ad.core.model.AdResponseInfo;
import com.bd.ad.v.game.center.ad.provider2.AdProviderHolder;
import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AdRequestReporter        {
    /**
     * PatchProxy handle used by every method of this class.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * adRequestInfo must be non-null: addRequestInfo would skip a null, but getPackageInfo and
     * getSource are called on it directly.
     */
    public static void reportRequest(AdRequestInfo adRequestInfo        )        {
        if (PatchProxy.proxy(new Object[]{adRequestInfo}, null, quickRedirect, true, 43).isSupported)            {
            return;
        }
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_ad_request"        );
        AdEventBuilder.addRequestInfo(eventBuilder, adRequestInfo        );
        AdEventBuilder.addPackageInfo(eventBuilder, adRequestInfo.getPackageInfo()        );
        // from is read from the global EventContext, not from the request info.
        eventBuilder.put("from", EventContext.getFrom()        );
        if (!TextUtils.isEmpty(adRequestInfo.getSource()        ))            {
            eventBuilder.setSource(adRequestInfo.getSource()        );
        }             else           {
            eventBuilder.setDefaultSource();
        }
        if (AdEventBuilder.isDebug        )            {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }

    public static void reportFill(AdResponseInfo adResponseInfo        )        {
        if (PatchProxy.proxy(new Object[]{adResponseInfo}, null, quickRedirect, true, 42).isSupported)            {
            return;
        }
        // The response must carry its request info, since getPackageInfo and getRequestNum are
        // called on it directly below.
        AdRequestInfo adRequestInfo = adResponseInfo.getAdRequestInfo();
        long requestCost = adResponseInfo.getRequestCost();
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_ad_fill");
        AdEventBuilder.addRequestInfo(eventBuilder, adRequestInfo        );
        AdEventBuilder.addPackageInfo(eventBuilder, adRequestInfo.getPackageInfo()        );
        // For requestNum 3, fillNum 2 and cost 350, reason is the fixed prefix plus "350ms",
        // ad_duration is 350, ad_fill_num is 2 and ad_fail_num is 1. A fill count above requestNum
        // would give a negative ad_fail_num.
        eventBuilder.put("reason", "请求耗时" + requestCost + "ms").put("ad_duration", Long.valueOf(requestCost        )        ).put("ad_fill_num", Integer.valueOf(adResponseInfo.getFillNum())).put("ad_fail_num", Integer.valueOf(adRequestInfo.getRequestNum() - adResponseInfo.getFillNum())).put("ad_name", adResponseInfo.getAdName()).put("video_url", adResponseInfo.getVideoUrl()).put("from", EventContext.getFrom());
        // Response extras are put after the fixed keys; the request's own extras were already
        // added by addRequestInfo.
        if (adResponseInfo.getExtraInfo() != null)            {
            eventBuilder.putAll(adResponseInfo.getExtraInfo()        );
        }
        if (!TextUtils.isEmpty(adRequestInfo.getSource()        ))            {
            eventBuilder.setSource(adRequestInfo.getSource()        );
        }             else           {
            eventBuilder.setDefaultSource();
        }
        if (AdEventBuilder.isDebug        )            {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }

    public static void reportLoadFail(AdResponseInfo adResponseInfo        )        {
        if (PatchProxy.proxy(new Object[]{adResponseInfo}, null, quickRedirect, true, 40).isSupported)            {
            return;
        }
        AdRequestInfo adRequestInfo = adResponseInfo.getAdRequestInfo();
        long requestCost = adResponseInfo.getRequestCost();
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_ad_load_fail");
        AdEventBuilder.addRequestInfo(eventBuilder, adRequestInfo        );
        AdEventBuilder.addPackageInfo(eventBuilder, adRequestInfo.getPackageInfo()        );
        // Nothing filled, so ad_fill_num is fixed at 0 and every requested ad counts as failed,
        // e.g. requestNum 3 gives ad_fail_num 3; fail_code and fail_msg come from the response.
        eventBuilder.put("reason", "请求耗时" + requestCost + "ms").put("ad_duration", Long.valueOf(requestCost        )        ).put("ad_fill_num", Integer.valueOf(0)).put("ad_fail_num", Integer.valueOf(adRequestInfo.getRequestNum())).put("fail_code", adResponseInfo.getFailCode()).put("fail_msg", adResponseInfo.getFailMsg()).put("from", EventContext.getFrom());
        if (adResponseInfo.getExtraInfo() != null)            {
            eventBuilder.putAll(adResponseInfo.getExtraInfo()        );
        }
        if (!TextUtils.isEmpty(adRequestInfo.getSource()        ))            {
            eventBuilder.setSource(adRequestInfo.getSource()        );
        }             else           {
            eventBuilder.setDefaultSource();
        }
        if (AdEventBuilder.isDebug        )            {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }

    public static void reportShowControl(String adType, String source, String reason        )        {
        if (PatchProxy.proxy(new Object[]{adType, source, reason}, null, quickRedirect, true, 41).isSupported)            {
            return;
        }
        // Equivalent to the four-argument form with no extra bundle.
        reportShowControl(adType, source, reason, (Bundle    ) null);
    }

    public static void reportShowControl(String adType, String source, String reason, Bundle bundle        )        {
        if (PatchProxy.proxy(new Object[]{adType, source, reason, bundle}, null, quickRedirect, true, 38).isSupported)            {
            return;
        }
        // No model is involved: only the ad type, reason and optional bundle sit on top of the
        // common fields, and no from is set.
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_ad_show_control").put("ad_type", adType).put("reason", reason        );
        if (bundle != null)            {
            eventBuilder.putAll(bundle        );
        }
        if (!TextUtils.isEmpty(source        ))            {
            eventBuilder.setSource(source        );
        }             else           {
            eventBuilder.setDefaultSource();
        }
        if (AdEventBuilder.isDebug        )            {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }

    public static void reportRequestRegion(String source        )        {
        if (PatchProxy.proxy(new Object[]{source}, null, quickRedirect, true, 44).isSupported)            {
            return;
        }
        // region is "domestic" when AdProviderHolder reports no provider and "foreign" otherwise.
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_ad_request_region").put("region", AdProviderHolder.INSTANCE.isProviderEmpty() ? "domestic" : "foreign"        );
        if (!TextUtils.isEmpty(source))            {
            eventBuilder.setSource(source);
        }             else           {
            eventBuilder.setDefaultSource();
        }
        if (AdEventBuilder.isDebug        )            {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }

    public static void reportHomeChange(String adType, String source, String reason, Bundle bundle        )        {
        if (PatchProxy.proxy(new Object[]{adType, source, reason, bundle}, null, quickRedirect, true, 39).isSupported)            {
            return;
        }
        // Same shape as reportShowControl but sent as msdk_home_change, and this method has no
        // overload that supplies the bundle.
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_home_change").put("ad_type", adType).put("reason", reason        );
        if (bundle != null)            {
            eventBuilder.putAll(bundle        );
        }
        if (!TextUtils.isEmpty(source))            {
            eventBuilder.setSource(source);
        }             else           {
            eventBuilder.setDefaultSource();
        }
        if (AdEventBuilder.isDebug        )            {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }
}
