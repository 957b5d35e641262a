// Stands in for the download engine's network switch.
package com.ss.android.socialbase.downloader.downloader;

public class SpeedLimitManager {
    private static volatile boolean useTTNetOnly;

    // When set, tasks connect only through the registered HTTP service, never through the engine's own OkHttp client.
    public static void setUseTTNetOnly(boolean value) {
        useTTNetOnly = value;
    }

    public static boolean isUseTTNetOnly() {
        return useTTNetOnly;
    }
}
