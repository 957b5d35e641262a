/*
 * Static entry points for one network's ad events. Each method logs the event with its adTypeId
 * under the tag "TTADMonitorEventLog", then forwards it to TtAdEventDispatcher only while that
 * dispatcher's listenerCount is at least 1. The gate is read at call time, so a later
 * AdMonitorManager.init changes behaviour at once. Each method first offers the call to PatchProxy
 * and skips its body when the proxy handles it.
 */
package com.bd.ad.mira.monitor;

import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class TtAdEventReporter {
    public static ChangeQuickRedirect patchRedirect;

    public static void reportBannerShow(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, null, patchRedirect, true, 749).isSupported) {
            return;
        }
        // The log line is written before the gate check, so it appears even when forwarding is
        // switched off.
        Log.d("TTADMonitorEventLog", "bannerShowEvent: " + adTypeId);
        // Example: after init with action 0, 0 >= 1 is false and dispatch is skipped; with the
        // default 1 or any larger level, the call goes through.
        if (TtAdEventDispatcher.getInstance().getListenerCount() >= 1) {
            TtAdEventDispatcher.getInstance().dispatchBannerShow(adTypeId);
        }
    }

    public static void reportBannerLoad(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, null, patchRedirect, true, 753).isSupported) {
            return;
        }
        Log.d("TTADMonitorEventLog", "bannerLoadEvent: " + adTypeId);
        if (TtAdEventDispatcher.getInstance().getListenerCount() >= 1) {
            TtAdEventDispatcher.getInstance().dispatchBannerLoad(adTypeId);
        }
    }


    public static void reportBannerIntercept(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, null, patchRedirect, true, 752).isSupported) {
            return;
        }
        Log.d("TTADMonitorEventLog", "bannerInterceptEvent: " + adTypeId);
        if (TtAdEventDispatcher.getInstance().getListenerCount() >= 1) {
            TtAdEventDispatcher.getInstance().dispatchBannerIntercept(adTypeId);
        }
    }

    public static void reportInterstitialShow(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, null, patchRedirect, true, 754).isSupported) {
            return;
        }
        Log.d("TTADMonitorEventLog", "interstitialShowEvent: " + adTypeId);
        if (TtAdEventDispatcher.getInstance().getListenerCount() >= 1) {
            TtAdEventDispatcher.getInstance().dispatchInterstitialShow(adTypeId);
        }
    }

    public static void reportInterstitialLoad(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, null, patchRedirect, true, 750).isSupported) {
            return;
        }
        Log.d("TTADMonitorEventLog", "interstitialLoadEvent: " + adTypeId);
        if (TtAdEventDispatcher.getInstance().getListenerCount() >= 1) {
            TtAdEventDispatcher.getInstance().dispatchInterstitialLoad(adTypeId);
        }
    }


    public static void reportInterstitialIntercept(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, null, patchRedirect, true, 751).isSupported) {
            return;
        }
        Log.d("TTADMonitorEventLog", "interstitialInterceptEvent: " + adTypeId);
        if (TtAdEventDispatcher.getInstance().getListenerCount() >= 1) {
            TtAdEventDispatcher.getInstance().dispatchInterstitialIntercept(adTypeId);
        }
    }
}
