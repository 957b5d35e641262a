/*
 * Maps each game package to at most one AdStatusListener in a ConcurrentHashMap. The notify
 * methods look up the listener and forward the event, and do nothing when the package name is
 * empty or has no listener.
 */
package com.bd.ad.v.game.center.ad;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Relays the state of a game's ad page to the listener registered for that game's package.
 */
public class AdManager {

    /** Hears the ad states of one game. */
    public interface AdStatusListener {
        void onError(int code, String msg);

        void onAdPlayComplete();

        void onAdClose();

        void onUseFreeAdCoupon();

        void onReward(boolean rewardVerify, int rewardVerifyCount, String rewardVerifyName, int code, String msg);
    }

    private static final AdManager INSTANCE = new AdManager();

    private final Map<String, AdStatusListener> listeners = new ConcurrentHashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** A later listener for the same package replaces the earlier one. */
    public void registerListener(String pkgName, AdStatusListener listener) {
        // A null or empty name, or a null listener, is dropped without error; ConcurrentHashMap
        // would throw on a null key or value.
        if (!TextUtils.isEmpty(pkgName) && listener != null) {
            listeners.put(pkgName, listener);
        }
    }

    public void unregisterListener(String pkgName) {
        // Removing a package that has no listener is a no-op.
        if (!TextUtils.isEmpty(pkgName)) {
            listeners.remove(pkgName);
        }
    }

    public void notifyError(String pkgName, int code, String msg) {
        AdStatusListener listener = find(pkgName);
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    public void notifyAdPlayComplete(String pkgName) {
        AdStatusListener listener = find(pkgName);
        if (listener != null) {
            listener.onAdPlayComplete();
        }
    }

    public void notifyAdClose(String pkgName) {
        AdStatusListener listener = find(pkgName);
        if (listener != null) {
            listener.onAdClose();
        }
    }

    private AdStatusListener find(String pkgName) {
        // The emptiness check comes first because ConcurrentHashMap.get throws on a null key.
        return TextUtils.isEmpty(pkgName) ? null : listeners.get(pkgName);
    }
}
