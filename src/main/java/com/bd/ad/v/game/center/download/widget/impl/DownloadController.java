package com.bd.ad.v.game.center.download.widget.impl;

import android.content.Context;
import android.os.SystemClock;

import com.bd.ad.v.game.center.addon.AddonCallback;
import com.bd.ad.v.game.center.addon.AddonDownloadModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads addon APKs one at a time through the app's downloader and tells the listeners about
 * each step. A finished file counts as installed; the listener moves it into place.
 */
public class DownloadController {
    private static final String TAG = "AddonDownloadController";

    private final List<AddonCallback> listeners = new CopyOnWriteArrayList<>();
    private final LinkedList<AddonDownloadModel> queue = new LinkedList<>();
    private Context context;
    private AddonDownloadModel current;

    /** Takes the application context that downloads are bound with. */
    public void init() {
        context = GlobalApplicationHolder.getContext();
    }

    public void addListener(AddonCallback callback) {
        if (callback != null && !listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    /** Starts the download now, or after the running one; a model already waiting is not added again. */
    public synchronized void enqueue(AddonDownloadModel model) {
        if (model == null || model == current || queue.contains(model)) {
            return;
        }
        if (current == null) {
            start(model);
        } else {
            queue.add(model);
        }
    }

    private synchronized void startNext() {
        current = null;
        AddonDownloadModel next = queue.poll();
        if (next != null) {
            start(next);
        }
    }

    private void start(AddonDownloadModel model) {
        current = model;
        VLog.d(TAG, "start " + model.getName() + " " + model.getDownloadUrl());
        DownloadManager.getInstance().bind2(context, model, new StatusListener(model));
        DownloadManager.getInstance().startDownload(model);
    }

    private void finish(AddonDownloadModel model) {
        DownloadManager.getInstance().unbind2(model);
        startNext();
    }

    /** Turns the downloader's status calls for one model into addon callbacks. */
    private class StatusListener implements DownloadStatusChangeListener {
        private final AddonDownloadModel model;
        private long lastBytes;
        private long lastTime;

        StatusListener(AddonDownloadModel model) {
            this.model = model;
        }

        @Override
        public void onIdle() {
            // Nothing has started yet; the first report comes with onDownloadStart.
        }

        @Override
        public void onDownloadStart(DownloadModel downloadModel,
                                    com.ss.android.download.api.download.DownloadController controller) {
            lastBytes = 0;
            lastTime = SystemClock.elapsedRealtime();
            for (AddonCallback l : new ArrayList<>(listeners)) {
                l.onStart(model);
            }
        }

        @Override
        public void onDownloadActive(DownloadShortInfo info, int percent) {
            // Speed in bytes per second since the previous report.
            long now = SystemClock.elapsedRealtime();
            long bytes = info != null ? info.currentBytes : lastBytes;
            double speed = now > lastTime ? (bytes - lastBytes) * 1000.0 / (now - lastTime) : 0;
            lastBytes = bytes;
            lastTime = now;
            for (AddonCallback l : listeners) {
                l.onDownloading(model, speed, percent);
            }
        }

        @Override
        public void onDownloadPaused(DownloadShortInfo info, int percent) {
            for (AddonCallback l : listeners) {
                l.onPause(model);
            }
        }

        @Override
        public void onDownloadFailed(DownloadShortInfo info) {
            for (AddonCallback l : listeners) {
                l.onFail(model);
            }
            finish(model);
        }

        @Override
        public void onDownloadFinished(DownloadShortInfo info) {
            for (AddonCallback l : listeners) {
                l.onInstalled(model);
            }
            finish(model);
        }

        @Override
        public void onInstalled(DownloadShortInfo info) {
            // Addon files are not installed by the system; onDownloadFinished already reported.
        }
    }
}
