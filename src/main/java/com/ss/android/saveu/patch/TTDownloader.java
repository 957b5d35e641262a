/*
 * download passes a request through interceptDownload and a Wi-Fi check, then starts a new thread
 * that runs fetch and reports the outcome to the subclass's callback. fetch creates the folder,
 * requires a 2xx status and checks the size limit twice: against the declared length and again
 * while streaming. A request dropped before the thread starts gets no callback at all. The thread
 * is named "TTDownloader".
 */
package com.ss.android.saveu.patch;

import android.content.Context;

import com.bytedance.common.utility.NetworkUtils;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a request's file on its own thread and tells the callback how it ended. Subclasses
 * may skip a request (interceptDownload) and supply the callback.
 */
public abstract class TTDownloader {
    /**
     * Applied separately to connecting and to each read, not to the whole download.
     */
    private static final int TIMEOUT_MS = 15_000;

    /** Told on the download thread. */
    public interface DownloadCallBack {
        void downloadSuccess(TTDownloadRequest request);

        void downloadFailed(TTDownloadRequest request);
    }

    private final Context mContext;

    protected TTDownloader(Context context) {
        mContext = context;
    }

    /** True skips the request. */
    protected boolean interceptDownload(TTDownloadRequest request) {
        // download reads request fields right after this returns false, so an override must still
        // reject a null request.
        return request == null || request.mUrl == null;
    }

    protected abstract DownloadCallBack getDownloadCallBack();

    public void download(final TTDownloadRequest request) {
        if (interceptDownload(request)) {
            return;
        }
        // A Wi-Fi-only request is dropped when no context was given or the device is not on Wi-Fi.
        if (request.mWifiOnly && (mContext == null || !NetworkUtils.isWifi(mContext))) {
            return;
        }
        // The callback is fetched only after fetch returns; if it is null, the result is
        // discarded.
        new PthreadThread(() -> {
            boolean ok = fetch(request);
            DownloadCallBack callBack = getDownloadCallBack();
            if (callBack != null) {
                if (ok) {
                    callBack.downloadSuccess(request);
                } else {
                    callBack.downloadFailed(request);
                }
            }
        }, "TTDownloader").start();
    }

    private static boolean fetch(TTDownloadRequest request) {
        HttpURLConnection connection = null;
        try {
            File dir = new File(request.mFileDir);
            // An existing folder is reused; otherwise a failed mkdirs ends the download as a
            // failure.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            connection = (HttpURLConnection) new URL(request.mUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Integer division keeps only 2xx codes: 206 / 100 = 2 passes, 304 / 100 = 3 fails.
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            // This is -1 when the server sends no length, which never exceeds a positive limit, so
            // the loop below must catch oversized bodies.
            long length = connection.getContentLengthLong();
            if (request.mMaxLimited > 0 && length > request.mMaxLimited) {
                return false;
            }
            long total = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, request.mFileName))) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    total += n;
                    // The total is checked before writing. With a limit of 10000 and two 8192-byte
                    // reads, the second read makes 16384 and fails, leaving the first 8192 bytes
                    // in the file.
                    if (request.mMaxLimited > 0 && total > request.mMaxLimited) {
                        return false;
                    }
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            // A malformed URL is also an IOException, so it ends here as a failure.
            return false;
        } finally {
            // Runs on every return path, including the early failures above.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
