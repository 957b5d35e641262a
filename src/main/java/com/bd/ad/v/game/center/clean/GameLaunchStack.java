package com.bd.ad.v.game.center.clean;

import android.app.ActivityManager;
import android.content.Context;

import com.bd.ad.v.game.center.VApplication;

import org.json.JSONObject;

/**
 * The low-memory strategy that applies to launched games: its level, whether low-memory mode is
 * on, and its config, which may set "high_memory_mb", the total memory from which a device counts
 * as high-memory (6144 MB when unset).
 */
public class GameLaunchStack {

    private static final long DEFAULT_HIGH_MEMORY_MB = 6144;

    private static final GameLaunchStack INSTANCE = new GameLaunchStack();

    private volatile JSONObject strategyConfig;
    private volatile boolean lowMemoryMode;
    private volatile int strategyLevel;

    public static GameLaunchStack getInstance() {
        return INSTANCE;
    }

    public void setStrategyConfig(JSONObject config) {
        strategyConfig = config;
    }

    public void setLowMemoryMode(boolean lowMemoryMode) {
        this.lowMemoryMode = lowMemoryMode;
    }

    public void setStrategyLevel(int level) {
        strategyLevel = level;
    }

    /** Whether the device's total memory reaches the high-memory mark of the current config. */
    public boolean isHighMemoryDevice() {
        JSONObject config = strategyConfig;
        long highMemoryMb = config != null ? config.optLong("high_memory_mb", DEFAULT_HIGH_MEMORY_MB) : DEFAULT_HIGH_MEMORY_MB;
        ActivityManager am = (ActivityManager) VApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem / 1048576L >= highMemoryMb;
    }
}
