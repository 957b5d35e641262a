/*
 * Per-network singleton that holds one gate value and at most one listener, and forwards six event
 * kinds (banner and interstitial load, show, intercept) to that listener. TtAdEventReporter reads
 * the gate before calling the dispatch methods; AdMonitorManager sets the gate and installs the
 * listener. The dispatch methods first offer the call to PatchProxy, then do nothing if no
 * listener has been set.
 */
package com.bd.ad.mira.monitor;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class TtAdEventDispatcher {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts at 1, so before init the reporters' >= 1 check already passes; events are still
     * dropped because listener is null until init installs one.
     */
    private int listenerCount = 1;
    private AdEventListener listener;

    // 单例
    private static final class TtDispatcherHolder {
        private static final TtAdEventDispatcher INSTANCE = new TtAdEventDispatcher();
    }

    private TtAdEventDispatcher() {
    }

    public static TtAdEventDispatcher getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 758);
        if (proxy.isSupported) {
            return (TtAdEventDispatcher) proxy.result;
        }
        return TtDispatcherHolder.INSTANCE;
    }

    public void setListenerCount(int listenerCount) {
        this.listenerCount = listenerCount;
    }

    public int getListenerCount() {
        return listenerCount;
    }

    /**
     * A null argument is ignored, so once a listener is set it can only be replaced, never
     * cleared. Each call overwrites the previous listener because only one is kept.
     */
    public void setListener(AdEventListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void dispatchBannerShow(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 760).isSupported) {
            return;
        }
        // Reached only if the reporter's gate passed; with no listener yet, the event is silently
        // discarded.
        if (listener != null) {
            listener.onBannerShow(adTypeId);
        }
    }

    public void dispatchBannerLoad(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 755).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onBannerLoad(adTypeId);
        }
    }

    public void dispatchBannerIntercept(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 756).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onBannerIntercept(adTypeId);
        }
    }

    public void dispatchInterstitialLoad(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 757).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onInterstitialLoad(adTypeId);
        }
    }

    public void dispatchInterstitialShow(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 761).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onInterstitialShow(adTypeId);
        }
    }

    public void dispatchInterstitialIntercept(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 759).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onInterstitialIntercept(adTypeId);
        }
    }
}
