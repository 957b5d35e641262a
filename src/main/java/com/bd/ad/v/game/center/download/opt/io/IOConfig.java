package com.bd.ad.v.game.center.download.opt.io;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * How often a download syncs written data to disk, in ms, with the app in the foreground and in
 * the background; 0 or less keeps the download engine's own interval.
 */
public class IOConfig implements IGsonBean {
    @SerializedName("sync_interval_ms_fg")
    private long foregroundSyncInterval;
    @SerializedName("sync_interval_ms_bg")
    private long backgroundSyncInterval;

    public long getForegroundSyncInterval() {
        return foregroundSyncInterval;
    }

    public long getBackgroundSyncInterval() {
        return backgroundSyncInterval;
    }
}
