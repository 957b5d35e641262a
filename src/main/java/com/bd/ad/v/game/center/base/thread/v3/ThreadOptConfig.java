package com.bd.ad.v.game.center.base.thread.v3;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * The thread convergence settings from the server: how many devices run the pool monitors.
 */
public class ThreadOptConfig implements IGsonBean {
    @SerializedName("monitor_sample_config")
    private MonitorSampleConfig monitorSampleConfig = new MonitorSampleConfig();

    public MonitorSampleConfig getMonitorSampleConfig() {
        return monitorSampleConfig != null ? monitorSampleConfig : new MonitorSampleConfig();
    }

    /** Share of devices, in percent, that run each monitor. */
    public static class MonitorSampleConfig implements IGsonBean {
        @SerializedName("pool_normal_percent")
        private int poolNormalPercent;
        @SerializedName("dead_lock_percent")
        private int deadLockPercent;

        public int getPoolNormalPercent() {
            return poolNormalPercent;
        }

        public int getDeadLockPercent() {
            return deadLockPercent;
        }
    }
}
