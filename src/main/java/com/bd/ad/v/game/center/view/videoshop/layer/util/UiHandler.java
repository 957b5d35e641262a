package com.bd.ad.v.game.center.view.videoshop.layer.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One shared handler on the main thread for posting UI work.
 */
public final class UiHandler {

    private static volatile Handler handler;

    private UiHandler() {
    }

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (UiHandler.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
