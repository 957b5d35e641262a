/*
 * Each report updates play time for the start and stop types, then broadcasts a "game_monitor"
 * event that carries the type and the package name.
 */
package com.bd.ad.mira.virtual.monitor;

import android.content.Context;
import android.os.Bundle;

import com.bd.ad.mira.virtual.gamelog.GameLogBroadcaster;
import com.vellenor.runtime.PhantomRuntime;

/**
 * Reports game state changes to the host and keeps the play time of each game.
 */
public class MonitorManager {
    public static final int TYPE_GAME_START = 6;
    public static final int TYPE_GAME_STOP = 7;

    private static final MonitorManager INSTANCE = new MonitorManager();

    public static MonitorManager getInstance() {
        return INSTANCE;
    }

    public void report(int type, String packageName, Bundle extra) {
        Context context = PhantomRuntime.getInstance().getContext();
        // Play time is kept only when the runtime has a context and the package name is set. The
        // event below is sent either way.
        if (context != null && packageName != null) {
            if (type == TYPE_GAME_START) {
                GamePlayTimeMonitor.getInstance().onGameStart(packageName, context);
            } else if (type == TYPE_GAME_STOP) {
                GamePlayTimeMonitor.getInstance().onGameStop(packageName, context);
            }
        }
        // The extras are copied so the added keys leave the caller's bundle unchanged.
        // monitor_type and package_name replace same-named keys from extra.
        Bundle bundle = extra != null ? new Bundle(extra) : new Bundle();
        bundle.putInt("monitor_type", type);
        bundle.putString("package_name", packageName);
        GameLogBroadcaster.logEvent("game_monitor", bundle);
    }
}
