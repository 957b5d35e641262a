package com.bd.ad.v.game.center.base.utils;

import android.os.Handler;

/**
 * The main-thread handler.
 */
public class HandlerUtils {

    public static Handler getHandler() {
        return MainThreadHandler.getHandler();
    }
}
