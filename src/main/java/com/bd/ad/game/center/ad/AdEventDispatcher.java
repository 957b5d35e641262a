/*
 * Routes ad lifecycle events to at most one listener per ad id, through a single shared instance.
 * Callers register a listener under an id, then each dispatch method looks it up and, if one is
 * found, calls one fixed callback: releaseAd calls onSkip, showAd calls onLoaded, pauseAd calls
 * onTimeout and resumeAd calls onClose. Ids with no listener are ignored without error.
 */
package com.bd.ad.game.center.ad;

import android.text.TextUtils;

import com.bd.ad.v.game.center.ad.contract.AdEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告事件分发器
 */
public class AdEventDispatcher {

    private static AdEventDispatcher instance;
    private final Map<String, AdEventListener> listeners = new HashMap<>();

    private AdEventDispatcher() {
    }

    public static AdEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (AdEventDispatcher.class) {
                if (instance == null) {
                    instance = new AdEventDispatcher();
                }
            }
        }
        return instance;
    }

    public void register(String adId, AdEventListener listener) {
        // Null or empty ids are dropped, so a listener passed with one is never reached by any
        // dispatch method.
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        // put replaces any listener already held for this id, so registering twice keeps only the
        // later one; a null listener is stored too, but every dispatch method skips it because of
        // its null check.
        listeners.put(adId, listener);
    }

    public void unregister(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        // Removing an id that was never registered does nothing.
        listeners.remove(adId);
    }

    public void releaseAd(String adId) {
        AdEventListener listener = listeners.get(adId);
        if (listener != null) {
            listener.onSkip();
        }
    }

    public void notifyAdError(String adId, int code, String message) {
        AdEventListener listener = listeners.get(adId);
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    public void showAd(String adId) {
        AdEventListener listener = listeners.get(adId);
        if (listener != null) {
            listener.onLoaded();
        }
    }

    public void pauseAd(String adId) {
        AdEventListener listener = listeners.get(adId);
        if (listener != null) {
            listener.onTimeout();
        }
    }

    public void resumeAd(String adId) {
        AdEventListener listener = listeners.get(adId);
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * All five values go to onResult unchanged; nothing is checked or mapped here.
     */
    public void notifyAdEvent(String adId, boolean result, int showType, String showCode, int onResultType, String description) {
        AdEventListener listener = listeners.get(adId);
        if (listener != null) {
            listener.onResult(result, showType, showCode, onResultType, description);
        }
    }

    /** The ad is on screen: the listener hears it as loaded, as with showAd. */
    public void notifyAdShow(String adId) {
        showAd(adId);
    }

    /** The ad played to its end: the listener hears a successful result. */
    public void notifyAdComplete(String adId) {
        AdEventListener listener = listeners.get(adId);
        if (listener != null) {
            // Completion is sent as success with zero for both type codes, an empty show code and
            // a null description.
            listener.onResult(true, 0, "", 0, null);
        }
    }

    /** The ad was closed: the listener hears onClose, as with resumeAd. */
    public void notifyAdClose(String adId) {
        resumeAd(adId);
    }
}
