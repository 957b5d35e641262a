/*
 * Holds one shared list of IFeedLifecycle listeners and forwards resume, pause and destroy to each
 * listener in registration order.
 */
package com.bd.ad.v.game.center.home.v2.feed;

import com.bd.ad.v.game.center.home.v2.feed.framework.IFeedLifecycle;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide fan-out of feed resume, pause and destroy events to the registered listeners.
 */
public class FeedLifecycleDispatcher {
    private static final FeedLifecycleDispatcher INSTANCE = new FeedLifecycleDispatcher();
    /**
     * An ArrayList, so a listener added twice is called twice and removeListener drops only its
     * first occurrence; null entries are kept but skipped on dispatch.
     */
    private final List<IFeedLifecycle> listeners = new ArrayList<>();
    public static ChangeQuickRedirect changeQuickRedirect;

    private FeedLifecycleDispatcher() {

    }

    public static FeedLifecycleDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the other methods, this one has no PatchProxy check and goes straight to the
     * listeners.
     */
    public void dispatchResume() {
        for (IFeedLifecycle listener : listeners) {
            if (listener != null) {
                listener.onResume();
            }
        }
    }

    public void dispatchPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23951).isSupported) {
            return;
        }
        for (IFeedLifecycle listener : listeners) {
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    public void dispatchDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23949).isSupported) {
            return;
        }
        for (IFeedLifecycle listener : listeners) {
            if (listener != null) {
                listener.onDestroy();
            }
        }
    }

    /**
     * No duplicate or null check is done here; see the listeners field.
     */
    public void addListener(IFeedLifecycle listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 23950).isSupported) {
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(IFeedLifecycle listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 23948).isSupported) {
            return;
        }
        listeners.remove(listener);
    }
}
