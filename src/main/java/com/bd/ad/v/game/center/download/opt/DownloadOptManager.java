package com.bd.ad.v.game.center.download.opt;

import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bd.ad.v.game.center.download.opt.io.IDownloadIOSettings;
import com.bd.ad.v.game.center.download.opt.io.IOConfig;

/**
 * Download tuning read from the download IO settings and the device's overall score.
 */
public class DownloadOptManager {
    /** Devices scoring at least this are high-end and may download with more threads. */
    private static final float HIGH_DEVICE_SCORE = 8f;
    private static final int MAX_THREAD_COUNT = 4;
    private static final DownloadOptManager INSTANCE = new DownloadOptManager();

    public static DownloadOptManager getInstance() {
        return INSTANCE;
    }

    private IDownloadIOSettings settings() {
        return com.bytedance.news.common.settings.f.a(IDownloadIOSettings.class);
    }

    /** Larger segment buffers. */
    public boolean isLargeBufferEnabled() {
        return settings().useBigReadBuffer();
    }

    public IOConfig getIoConfig() {
        return settings().syncStrategy();
    }

    /** Bytes written before a flush; 0 when not set. */
    public int getFlushBufferSize() {
        return settings().flushBufferForWrite();
    }

    public boolean isMultiThreadEnabled() {
        return SpUtils.getFloat("OVERALL_SCORE", 0f) >= HIGH_DEVICE_SCORE;
    }

    /** Half the processors, at most MAX_THREAD_COUNT. */
    public int getThreadCount() {
        return Math.min(MAX_THREAD_COUNT, Runtime.getRuntime().availableProcessors() / 2);
    }
}
