/*
 * Static entry points for the other network's ad events, mirroring TtAdEventReporter. Each method
 * logs under the tag "TXADMonitorEventLog", then forwards to TxAdEventDispatcher only while its
 * listenerCount is 1 or more. Unlike the Tt reporter, the log text omits adTypeId, which is only
 * passed on to the dispatcher. PatchProxy gets the first chance to handle each call.
 */
package com.bd.ad.mira.monitor;

import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class TxAdEventReporter {
    public static ChangeQuickRedirect patchRedirect;

    public static void reportBannerShow(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, null, patchRedirect, true, 762).isSupported) {
            return;
        }
        // Logging happens before the gate check, so it runs even when forwarding is disabled.
        Log.d("TXADMonitorEventLog", "bannerShowEvent");
        // Example: with listenerCount 0 from init, 0 >= 1 fails and the show event is not
        // dispatched; with 1, it reaches the listener and is reported as "banner_ad".
        if (TxAdEventDispatcher.getInstance().getListenerCount() >= 1) {
            TxAdEventDispatcher.getInstance().dispatchBannerShow(adTypeId);
        }
    }

    public static void reportBannerLoad(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, null, patchRedirect, true, 766).isSupported) {
            return;
        }
        Log.d("TXADMonitorEventLog", "bannerLoadEvent");
        if (TxAdEventDispatcher.getInstance().getListenerCount() >= 1) {
            TxAdEventDispatcher.getInstance().dispatchBannerLoad(adTypeId);
        }
    }

    public static void reportBannerIntercept(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, null, patchRedirect, true, 765).isSupported) {
            return;
        }
        Log.d("TXADMonitorEventLog", "bannerInterceptEvent");
        if (TxAdEventDispatcher.getInstance().getListenerCount() >= 1) {
            TxAdEventDispatcher.getInstance().dispatchBannerIntercept(adTypeId);
        }
    }

    public static void reportInterstitialShow(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, null, patchRedirect, true, 767).isSupported) {
            return;
        }
        // This show event logs the label "monitorInterstitialEvent", not an
        // "interstitialShowEvent" label, so search the log by this text.
        Log.d("TXADMonitorEventLog", "monitorInterstitialEvent");
        if (TxAdEventDispatcher.getInstance().getListenerCount() >= 1) {
            TxAdEventDispatcher.getInstance().dispatchInterstitialShow(adTypeId);
        }
    }

    public static void reportInterstitialLoad(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, null, patchRedirect, true, 763).isSupported) {
            return;
        }
        Log.d("TXADMonitorEventLog", "interstitialLoadEvent");
        if (TxAdEventDispatcher.getInstance().getListenerCount() >= 1) {
            TxAdEventDispatcher.getInstance().dispatchInterstitialLoad(adTypeId);
        }
    }

    public static void reportInterstitialIntercept(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, null, patchRedirect, true, 764).isSupported) {
            return;
        }
        Log.d("TXADMonitorEventLog", "interstitialInterceptEvent");
        if (TxAdEventDispatcher.getInstance().getListenerCount() >= 1) {
            TxAdEventDispatcher.getInstance().dispatchInterstitialIntercept(adTypeId);
        }
    }
}
