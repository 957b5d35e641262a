/*
 * Keeps the play time of each game in a private SharedPreferences file. onGameStart stores a start
 * timestamp under "start_" plus the package name, onGameStop adds the elapsed time to the "total_"
 * key and deletes the start mark, and getPlayTime adds a running session to the stored total. A
 * start must come before its stop.
 */
package com.bd.ad.mira.virtual.monitor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Adds up how long each game has been played, from its start and stop reports.
 */
public class GamePlayTimeMonitor {
    private static final String SP_NAME = "game_play_time";
    private static final String KEY_TOTAL = "total_";
    private static final String KEY_START = "start_";

    private static final GamePlayTimeMonitor INSTANCE = new GamePlayTimeMonitor();

    public static GamePlayTimeMonitor getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void onGameStart(String packageName, Context context) {
        // A second start before a stop overwrites the mark, so time is counted from the later
        // start.
        sp(context).edit().putLong(KEY_START + packageName, System.currentTimeMillis()).apply();
    }

    public void onGameStop(String packageName, Context context) {
        SharedPreferences sp = sp(context);
        long start = sp.getLong(KEY_START + packageName, 0);
        // A missing start key reads as 0, so a stop without a start, or a repeated stop, adds
        // nothing.
        if (start <= 0) {
            return;
        }
        // Example: a stored total of 5000 and a start 10000 ms ago give 15000.
        long total = sp.getLong(KEY_TOTAL + packageName, 0) + (System.currentTimeMillis() - start);
        sp.edit().putLong(KEY_TOTAL + packageName, total).remove(KEY_START + packageName).apply();
    }

    /** Played milliseconds, the running session included. */
    public long getPlayTime(String packageName, Context context) {
        SharedPreferences sp = sp(context);
        long total = sp.getLong(KEY_TOTAL + packageName, 0);
        long start = sp.getLong(KEY_START + packageName, 0);
        // Without a running session only the stored total is returned, 0 for a game never stopped.
        if (start > 0) {
            total += System.currentTimeMillis() - start;
        }
        return total;
    }
}
