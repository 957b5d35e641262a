package com.bd.ad.v.game.center.community.util.observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the pages that show a game circle's follow count while they are alive.
 */
public class CommunityManager {

    private static final CommunityManager INSTANCE = new CommunityManager();

    private final CopyOnWriteArrayList<CommunityCallback> callbacks = new CopyOnWriteArrayList<>();

    public static CommunityManager getInstance() {
        return INSTANCE;
    }

    public void register(CommunityCallback callback) {
        if (callback != null) {
            callbacks.addIfAbsent(callback);
        }
    }

    public void unregister(CommunityCallback callback) {
        callbacks.remove(callback);
    }

    /** Tells every registered page that the circle was followed or unfollowed. */
    public void notifyFocusChanged(String circleId, boolean focused) {
        for (CommunityCallback callback : callbacks) {
            callback.onFocusChanged(circleId, focused);
        }
    }
}
