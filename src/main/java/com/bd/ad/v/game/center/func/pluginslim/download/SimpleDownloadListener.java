/*
 * Turns download status events for one model into calls on an AccountInfo callback, adding a
 * percent from byte counts and a speed in megabytes (1024 × 1024 bytes) per second.
 * onDownloadActive keeps the previous byte count and time in fields so it can compute speed
 * between calls. On the first positive reading it starts a timer that copies the latest speed into
 * the shared ProgressInfo every 1200 ms. Pause, failure and finish each clear the running flag and
 * cancel that timer before notifying the callback, so a later active event can start a fresh one.
 * Each method first returns early when PatchProxy reports the call as handled.
 */
package com.bd.ad.v.game.center.func.pluginslim.download;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

import java.util.Timer;
import java.util.TimerTask;

public class SimpleDownloadListener<T extends DownloadModel> implements DownloadStatusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reused for every progress report: the same instance goes to callback.onProgress each time,
     * and the timer task also writes its speed.
     */
    private final ProgressInfo progress = new ProgressInfo();
    private final AccountInfo<T> callback;
    /**
     * Wall-clock time and byte count of the previous active event; both are zero before the first
     * one, which only records a baseline.
     */
    private long lastTime;
    private long lastBytes;
    /**
     * Latest computed speed, in bytes per second divided by 1024 twice; the timer task reads it.
     */
    private double speed;
    /**
     * True while a timer started by onDownloadActive should be running; it stops a new timer being
     * created on every progress event.
     */
    private volatile boolean timerRunning;
    private Timer timer;

    protected final T model;

    public SimpleDownloadListener(T model, AccountInfo<T> callback) {
        this.model = model;
        this.callback = callback;
    }

    /**
     * Stops and drops the current timer. Nulling the field makes repeated calls harmless, and
     * onDownloadActive calls this before creating a new timer.
     */
    public void cancelTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21012).isSupported) {
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDownloadStart(DownloadModel downloadModel, DownloadController downloadController) {
        if (PatchProxy.proxy(new Object[]{downloadModel, downloadController}, this, changeQuickRedirect, false, 21011).isSupported) {
            return;
        }

        callback.onStart(this.model);
    }

    @Override
    public void onDownloadActive(DownloadShortInfo downloadShortInfo, int percent) {
        if (PatchProxy.proxy(new Object[]{downloadShortInfo, new Integer(percent)}, this, changeQuickRedirect, false, 21008).isSupported) {
            return;
        }
        VLog.i("SimpleDownloadListener", "onDownloadActive: 【下载apk...】" + model + ",percent=" + percent);

        // status 1: the download is still preparing
        if (downloadShortInfo.status == 1) {
            VLog.e("SimpleDownloadListener", "onDownloadActive: 【return】游戏状态为：DownloadStatus.PREPARE");
            return;
        }

        final long bytes = downloadShortInfo.currentBytes;
        final long delta = bytes - lastBytes;
        // Percent comes from the byte counts, not from the percent argument; a zero total gives 0
        // instead of dividing by zero. For example, 50 of 200 bytes gives 25.0.
        float realPercent = downloadShortInfo.totalBytes == 0 ? 0 : (bytes * 100.0f / downloadShortInfo.totalBytes);
        VLog.d("SimpleDownloadListener", "realPercent=" + realPercent);
        final long now = System.currentTimeMillis();
        final long actionTime = now - lastTime;
        // While lastTime is still 0 there is no interval, so the first active event only stores
        // bytes and time below.
        if (lastTime != 0) {
            // Bytes per second over the interval: 2,097,152 bytes in 1000 ms gives 2,097,152,
            // which becomes 2.0 below. A zero or negative delta skips the report entirely but
            // still moves the baseline.
            final double temp = delta / (double) actionTime * 1000;
            if (temp > 0) {
                progress.setCurrentBytes(downloadShortInfo.currentBytes);
                speed = temp / 1024.0 / 1024.0;
                // Speed is copied into progress here only once. After that the timer refreshes it,
                // so the reported speed changes at most every 1200 ms while percent and bytes
                // update on every event.
                if (progress.getSpeed() == null) {
                    progress.setSpeed(speed);
                }
                progress.setPercent(realPercent);
                callback.onProgress(model, progress);
                //定时器更新
                if (!timerRunning) {
                    timerRunning = true;
                    cancelTimer();
                    timer = new PthreadTimer("SimpleDownloadListener");
                    // Runs first at once, then every 1200 ms on the timer's own thread until
                    // cancelTimer stops it.
                    timer.schedule(new TimerTask() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21005).isSupported) {
                                return;
                            }
                            progress.setSpeed(speed);
                        }
                    }, 0, 1200);
                }
            }
        }
        // The baseline moves on every non-prepare event, including ones skipped for a non-positive
        // delta, so the next speed covers only the latest interval.
        lastBytes = bytes;
        lastTime = now;
    }

    @Override
    public void onInstalled(DownloadShortInfo downloadShortInfo) {
        if (PatchProxy.proxy(new Object[]{downloadShortInfo}, this, changeQuickRedirect, false, 21007).isSupported) {
            return;
        }
        VLog.i("SimpleDownloadListener", "onInstalled: 【下载sdk收到游戏安装完成】" + model);
    }

    @Override
    public void onDownloadPaused(DownloadShortInfo downloadShortInfo, int percent) {
        if (PatchProxy.proxy(new Object[]{downloadShortInfo, new Integer(percent)}, this, changeQuickRedirect, false, 21009).isSupported) {
            return;
        }
        //暂停、下载失败、下载完成都需要停止定时
        VLog.i("SimpleDownloadListener", "onDownloadPaused: 【下载apk暂停了】" + model);
        float realPercent = downloadShortInfo.totalBytes == 0 ? 0 : (downloadShortInfo.currentBytes * 100.0f / downloadShortInfo.totalBytes);
        // Clearing the flag lets the next active event after a resume start a new timer.
        timerRunning = false;
        cancelTimer();
        callback.onPause(model, realPercent);
    }

    @Override
    public void onDownloadFailed(DownloadShortInfo downloadShortInfo) {
        if (PatchProxy.proxy(new Object[]{downloadShortInfo}, this, changeQuickRedirect, false, 21010).isSupported) {
            return;
        }

        VLog.i("SimpleDownloadListener", "onDownloadFailed: 【下载apk失败】" + model);
        timerRunning = false;
        cancelTimer();
        callback.onFail(model);
    }

    @Override
    public void onDownloadFinished(DownloadShortInfo downloadShortInfo) {
        if (PatchProxy.proxy(new Object[]{downloadShortInfo}, this, changeQuickRedirect, false, 21006).isSupported) {
            return;
        }

        VLog.i("SimpleDownloadListener", "onDownloadFinished: 【下载apk完成】" + model);
        timerRunning = false;
        cancelTimer();
        callback.onFinish(model);
    }

    @Override
    public void onIdle() {
    }
}
