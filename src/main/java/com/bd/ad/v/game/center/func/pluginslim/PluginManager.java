/*
 * Downloads plugin apks on background threads, hands each finished file to InjectUtil to load into
 * the class loader, and tracks a state for each plugin name. download checks the state, marks the
 * plugin as downloading and starts a thread. run fetches into a temporary file, renames it to the
 * path InjectUtil reads, injects it and records READY or FAILED. Progress and results reach both
 * the per-call PluginCallback and the registered PluginEventListeners, all on the download thread.
 * The single INSTANCE holds the state map and the listeners that every caller shares.
 */
package com.bd.ad.v.game.center.func.pluginslim;

import android.content.Context;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.func.pluginslim.callback.PluginCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads plugin apks and has InjectUtil load them; listeners hear the progress and the result.
 */
public class PluginManager {
    private static final String TAG = "PluginManager";
    public static final int STATE_NONE = 0;
    public static final int STATE_DOWNLOADING = 12;
    public static final int STATE_READY = 13;
    public static final int STATE_FAILED = 14;

    private static final PluginManager INSTANCE = new PluginManager();
    /**
     * Holds the state for each name, written by download and run; an inited plugin reports READY
     * no matter what is stored here.
     */
    private final Map<String, Integer> states = new ConcurrentHashMap<>();
    /**
     * A copy-on-write list, so listeners can be added or removed while a download thread iterates
     * over them.
     */
    private final List<PluginEventListener> listeners = new CopyOnWriteArrayList<>();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public void addListener(PluginEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PluginEventListener listener) {
        listeners.remove(listener);
    }

    public int getState(String pluginName) {
        if (InjectUtil.isPluginInited(pluginName)) {
            return STATE_READY;
        }
        // ConcurrentHashMap rejects null keys, so a null name skips the lookup. A name that was
        // never downloaded has no entry, and both cases give STATE_NONE.
        Integer state = pluginName == null ? null : states.get(pluginName);
        return state == null ? STATE_NONE : state;
    }

    /** Downloads the named plugin unless it is loaded or already on its way. */
    public void preload(String pluginName) {
        // An unknown name gives a null info, which download ignores.
        download("preload", null, PluginInfoUtil.getPluginMap().get(pluginName));
    }

    public void download(String scene, PluginCallback callback, PluginInfo info) {
        // Without a url there is nothing to fetch, so nothing happens and the callback is not
        // called.
        if (info == null || TextUtils.isEmpty(info.getUrl())) {
            return;
        }
        String name = info.getName();
        int state = getState(name);
        // A loaded or in-progress plugin is skipped silently, with no callback. NONE and FAILED
        // both start a new download, so a failed plugin can be retried.
        if (state == STATE_READY || state == STATE_DOWNLOADING) {
            return;
        }
        // The state is set to DOWNLOADING before the thread starts, so later calls for the same
        // name return at the check above.
        states.put(name, STATE_DOWNLOADING);
        VLog.i(TAG, "download " + name + " for " + scene);
        if (callback != null) {
            // onStart runs on the caller's thread, while every later callback runs on the download
            // thread.
            callback.onStart();
        }
        new Thread(() -> run(info, callback), "plugin-download-" + name).start();
    }

    private void run(PluginInfo info, PluginCallback callback) {
        Context context = GlobalApplicationHolder.get();
        String name = info.getName();
        File target = InjectUtil.pluginFile(context, name);
        // The download is written to NAME.apk.tmp next to the target, so InjectUtil, which only
        // checks NAME.apk, never sees a partial file.
        File temp = new File(target.getPath() + ".tmp");
        boolean success = false;
        try {
            fetch(info, temp, callback);
            // Success needs both the rename and an injection that leaves the plugin inited; if the
            // rename returns false, injection is skipped.
            success = temp.renameTo(target) && InjectUtil.injectDownloaded(context, info);
        } catch (Exception e) {
            VLog.e(TAG, "download failed: " + name, e);
        } finally {
            // After a rename the temp file is already gone; after a failure this removes the
            // partial download.
            temp.delete();
        }
        // FAILED is stored for any failure, and getState reports it until a new download replaces
        // it.
        states.put(name, success ? STATE_READY : STATE_FAILED);
        // On success the callback hears onComplete and then onAppReady; on failure it hears only
        // onDownloadFail.
        if (callback != null) {
            if (success) {
                callback.onComplete(info);
                callback.onAppReady(name);
            } else {
                callback.onDownloadFail(info);
            }
        }
        for (PluginEventListener listener : listeners) {
            listener.notifyState(success, name);
        }
    }

    private void fetch(PluginInfo info, File file, PluginCallback callback) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
        try {
            // Any status other than 200 aborts with an exception, so run records a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("http " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length.
            long total = connection.getContentLengthLong();
            long start = System.currentTimeMillis();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Progress is reported only when the length is known; with an unknown length
                    // the file is still written, but no progress is sent.
                    if (total > 0) {
                        double progress = done * 1.0 / total;
                        for (PluginEventListener listener : listeners) {
                            listener.notifyValue(info.getName(), progress);
                        }
                        if (callback != null) {
                            // speed in MB/s since the download started
                            double seconds = Math.max(1, System.currentTimeMillis() - start) / 1000.0;
                            // For example, 5 MiB done of 10 MiB after 2000 ms gives progress 0.5,
                            // percent 50 and a speed of 5 / 2 = 2.5. The one-millisecond floor
                            // above avoids dividing by zero.
                            callback.onDownloading(info, done / 1048576.0 / seconds, (int) (progress * 100));
                        }
                    }
                }
            }
        } finally {
            // Runs even after a bad status or a stream error, releasing the connection.
            connection.disconnect();
        }
    }
}
