/*
 * Per-network singleton with the same layout as TtAdEventDispatcher: it holds a listenerCount
 * gate, which starts at 1, and at most one AdEventListener. It forwards banner and interstitial
 * load, show and intercept events to that listener. TxAdEventReporter checks the gate, and
 * AdMonitorManager sets the gate and the listener. The dispatch methods defer to PatchProxy first
 * and drop the event when no listener is set.
 */
package com.bd.ad.mira.monitor;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class TxAdEventDispatcher {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Default 1 lets events pass the reporters' >= 1 gate before init; they go no further while
     * listener is still null.
     */
    private int listenerCount = 1;
    private AdEventListener listener;

    // 单例
    private static final class TxDispatcherHolder {
        private static final TxAdEventDispatcher INSTANCE = new TxAdEventDispatcher();
    }

    private TxAdEventDispatcher() {
    }

    public static TxAdEventDispatcher getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 772);
        if (proxy.isSupported) {
            return (TxAdEventDispatcher) proxy.result;
        }
        return TxDispatcherHolder.INSTANCE;
    }

    public void setListenerCount(int listenerCount) {
        this.listenerCount = listenerCount;
    }

    public int getListenerCount() {
        return listenerCount;
    }

    /**
     * Null is ignored, so this never unregisters; a non-null argument replaces whatever listener
     * was there.
     */
    public void setListener(AdEventListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void dispatchBannerShow(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 773).isSupported) {
            return;
        }
        // With no listener installed yet, the event ends here without any effect.
        if (listener != null) {
            listener.onBannerShow(adTypeId);
        }
    }

    public void dispatchBannerLoad(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 768).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onBannerLoad(adTypeId);
        }
    }

    public void dispatchBannerIntercept(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 769).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onBannerIntercept(adTypeId);
        }
    }

    public void dispatchInterstitialLoad(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 770).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onInterstitialLoad(adTypeId);
        }
    }

    public void dispatchInterstitialShow(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 774).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onInterstitialShow(adTypeId);
        }
    }

    public void dispatchInterstitialIntercept(int adTypeId) {
        if (PatchProxy.proxy(new Object[]{new Integer(adTypeId)}, this, patchRedirect, false, 771).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onInterstitialIntercept(adTypeId);
        }
    }
}
