/*
 * Creates the download engine's HTTP connections with HttpURLConnection and wraps each response
 * stream in a throttle. Limits live in one shared map keyed by the exact URL string. Each read
 * looks its URL up again, so limitSpeed and removeSpeedLimit act on streams that are already open.
 */
package com.bd.ad.v.game.center.download;

import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Opens download connections over the platform HTTP client and throttles the URLs given a speed
 * limit; a limit set or removed applies at once to streams already open for that URL.
 */
public class DownloadTaskController {
    private static final DownloadTaskController instance = new DownloadTaskController();

    /** Bytes per second by URL. */
    private final Map<String, Long> speedLimits = new ConcurrentHashMap<>();

    public static DownloadTaskController getInstance() {
        return instance;
    }

    private DownloadTaskController() {
    }

    /**
     * The map takes no null key or value, so a null url throws; a limit of 0 or less is stored but
     * throttles nothing.
     */
    public void limitSpeed(String url, long bytesPerSecond) {
        speedLimits.put(url, bytesPerSecond);
    }

    public void removeSpeedLimit(String url) {
        speedLimits.remove(url);
    }

    public IDownloadHttpConnection downloadWithConnection(int id, String url, List<HttpHeader> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Headers are added in list order with addRequestProperty, so a repeated name is sent each
        // time. connect runs before returning, so connection errors surface here as IOException.
        if (headers != null) {
            for (HttpHeader header : headers) {
                connection.addRequestProperty(header.getName(), header.getValue());
            }
        }
        connection.connect();
        return new Connection(connection, url);
    }

    private class Connection implements IDownloadHttpConnection {
        private final HttpURLConnection connection;
        private final String url;

        Connection(HttpURLConnection connection, String url) {
            this.connection = connection;
            this.url = url;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            // Each call wraps the stream anew, with its own one-second window.
            return new ThrottledInputStream(connection.getInputStream(), url);
        }

        @Override
        public String getResponseHeaderField(String name) {
            return connection.getHeaderField(name);
        }

        @Override
        public int getResponseCode() throws IOException {
            return connection.getResponseCode();
        }

        @Override
        public void cancel() {
            connection.disconnect();
        }

        @Override
        public void end() {
            connection.disconnect();
        }
    }

    /** Sleeps once the bytes read in the current second pass the URL's limit. */
    private class ThrottledInputStream extends FilterInputStream {
        private final String url;
        /**
         * The first window starts when the stream is made, not at the first read.
         */
        private long windowStart = System.currentTimeMillis();
        private long windowBytes;

        ThrottledInputStream(InputStream in, String url) {
            super(in);
            this.url = url;
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            if (b >= 0) {
                throttle(1);
            }
            return b;
        }

        @Override
        public int read(byte[] buffer, int off, int len) throws IOException {
            int n = super.read(buffer, off, len);
            if (n > 0) {
                throttle(n);
            }
            return n;
        }

        private void throttle(int bytes) throws IOException {
            Long limit = speedLimits.get(url);
            long now = System.currentTimeMillis();
            // A window older than one second is dropped before this read is counted.
            if (now - windowStart >= 1000) {
                windowStart = now;
                windowBytes = 0;
            }
            windowBytes += bytes;
            // With no positive limit, or while the window is still under it, the read returns at
            // once.
            if (limit == null || limit <= 0 || windowBytes < limit) {
                return;
            }
            // Example: with a limit of 100000 and reads of 8192 bytes, the thirteenth read brings
            // the window to 106496. If that happens 300 ms in, the thread sleeps 700 ms and a
            // fresh window starts, so about 100 KB pass each second.
            long wait = 1000 - (now - windowStart);
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    // The interrupt flag is set again and the read fails with IOException instead
                    // of finishing the wait.
                    Thread.currentThread().interrupt();
                    throw new IOException(e);
                }
            }
            // The window restarts from the time after the sleep, so the bytes that tripped the
            // limit are not counted again.
            windowStart = System.currentTimeMillis();
            windowBytes = 0;
        }
    }
}
