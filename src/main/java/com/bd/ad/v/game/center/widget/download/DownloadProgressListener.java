/*
 * Turns download status events into DownloadUiCallback calls for one model, which is fixed at
 * construction. While a download is active, each event computes a speed in MB/s from the change in
 * bytes and time since the previous event. It reports an adjusted percent from
 * DownloadProgressUtils.getFakePercent together with a shared DownloadStatsBean. A timer started
 * on the first measured sample copies the latest speed into that bean every 1200 ms. The bean is
 * locked on itself because both the event thread and the timer thread write to it. Pause, failure
 * and finish each reset the timer flag and cancel the timer.
 */
package com.bd.ad.v.game.center.widget.download;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.download.bean.DownloadStatsBean;
import com.bd.ad.v.game.center.download.DownloadProgressUtils;
import com.bd.ad.v.game.center.download.widget.DownloadUiCallback;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

import java.util.Timer;
import java.util.TimerTask;

public class DownloadProgressListener<T extends DownloadModel> implements DownloadStatusChangeListener {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * The same instance is passed to callback on every progress event.
     */
    private final DownloadStatsBean downloadInfo = new DownloadStatsBean();
    protected final T model;
    private final DownloadUiCallback<T> callback;
    private Timer progressTimer;
    /**
     * Written by onDownloadActive and read by the timer thread, hence volatile.
     */
    private volatile double downloadSpeed;
    private long lastBytes;
    /**
     * A value of 0 means no baseline exists yet. Neither field is reset on pause, so the first
     * sample after a resume measures across the whole pause.
     */
    private long lastTimeMillis;
    /**
     * Becomes true when the speed timer is created; pause, failure and finish set it back to false
     * so that the next active sample starts a new timer.
     */
    private volatile boolean timerStarted;

    public DownloadProgressListener(T model, DownloadUiCallback<T> callback) {
        this.model = model;
        this.callback = callback;
    }

    /**
     * Can be called repeatedly; nulling the field lets the next start create a fresh timer.
     */
    public void cancelTimer() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34456).isSupported) {
            return;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    @Override
    public void onDownloadStart(DownloadModel model, DownloadController controller) {
        if (PatchProxy.proxy(new Object[]{model, controller}, this, quickRedirect, false, 34455).isSupported) {
            return;
        }
        // Reports this.model, the constructor's model, and ignores the model argument; every
        // callback in this class does the same.
        callback.onDownloadStart(this.model);
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(DownloadShortInfo info, int percent) {
        if (PatchProxy.proxy(new Object[]{info, new Integer(percent)}, this, quickRedirect, false, 34452).isSupported) {
            return;
        }
        VLog.i("SimpleDownloadListener", "onDownloadActive: 【下载apk...】" + model+",percent="+percent);
        // Returning here also skips updating lastBytes and lastTimeMillis.
        if (info.status == 1) {
            VLog.e("SimpleDownloadListener", "onDownloadActive: 【return】游戏状态为：DownloadStatus.PREPARE");
            return;
        }

        long delta = info.currentBytes - lastBytes;
        // A total of 0 gives 0 rather than dividing by zero. For example, 50 of 200 bytes gives
        // 25.0.
        float flatPercent = info.totalBytes == 0 ? 0 : info.currentBytes * 100.0f / info.totalBytes;
        float fakePercent = DownloadProgressUtils.INSTANCE.getFakePercent(flatPercent, info.id, model);
        VLog.d("SimpleDownloadListener", "realPercent=" + flatPercent + ", fakePercent=" + fakePercent);
        long now = System.currentTimeMillis();
        long gap = now - lastTimeMillis;
        if (lastTimeMillis != 0) {//note 一般来说，第一次 gap 很大，故不计算
            // Bytes per millisecond times 1000 gives bytes per second. For example, 2,097,152
            // bytes over 1000 ms gives 2,097,152 B/s, which the next line turns into 2.0 MB/s.
            double speed = delta / (double) gap * 1000;
            // A sample where no bytes arrived sends no progress callback but still moves the
            // baseline.
            if (speed > 0) {
                downloadSpeed = speed / 1024D / 1024D;
                synchronized (downloadInfo) {
                    downloadInfo.setCurrentBytes(info.currentBytes);
                    // The speed is set directly only the first time. After that only the timer
                    // updates it, so the reported speed changes at most every 1200 ms, while bytes
                    // and progress change on every sample.
                    if (downloadInfo.getSpeed() == null) {
                        downloadInfo.setSpeed(downloadSpeed);
                    }
                    downloadInfo.setProgress(fakePercent);
                    callback.onDownloadProgress(model, downloadInfo);
                }
                // 定时器定时刷新下载速度
                if (!timerStarted) {//保证只会绘制一次定时器
                    timerStarted = true;
                    cancelTimer();
                    progressTimer = new PthreadTimer("SimpleDownloadListener");
                    // A delay of 0 makes the first run immediate, then it repeats every 1200 ms.
                    progressTimer.schedule(new TimerTask() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34449).isSupported) {
                                return;
                            }
                            synchronized (downloadInfo) {
                                downloadInfo.setSpeed(downloadSpeed);
                            }
                        }
                    }, 0, 1200);
                }
            }
        }
        lastBytes = info.currentBytes;
        lastTimeMillis = now;
    }

    @Override
    public void onDownloadPaused(DownloadShortInfo info, int percent) {
        if (PatchProxy.proxy(new Object[]{info, new Integer(percent)}, this, quickRedirect, false, 34453).isSupported) {
            return;
        }
        VLog.i("SimpleDownloadListener", "onDownloadPaused: 【下载apk暂停了】" + model);
        float flatPercent = info.totalBytes == 0 ? 0 : info.currentBytes * 100.0f / info.totalBytes;
        float fakePercent = DownloadProgressUtils.INSTANCE.getFakePercent(flatPercent, info.id, model);
        // Stops the speed refresh while the download is paused; the paused callback gets the
        // adjusted percent, computed the same way as in onDownloadActive.
        timerStarted = false;
        cancelTimer();
        callback.onDownloadPaused(model, fakePercent);
    }

    @Override
    public void onDownloadFailed(DownloadShortInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, quickRedirect, false, 34454).isSupported) {
            return;
        }
        VLog.i("SimpleDownloadListener", "onDownloadFailed: 【下载apk失败】" + model);
        timerStarted = false;
        cancelTimer();
        callback.onDownloadFailed(model);
    }

    @Override
    public void onDownloadFinished(DownloadShortInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, quickRedirect, false, 34450).isSupported) {
            return;
        }
        VLog.i("SimpleDownloadListener", "onDownloadFinished: 【下载apk完成】" + model);
        timerStarted = false;
        cancelTimer();
        callback.onDownloadFinished(model);
    }

    @Override
    public void onInstalled(DownloadShortInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, quickRedirect, false, 34451).isSupported) {
            return;
        }
        // Only logs; no callback is sent for installation.
        VLog.i("SimpleDownloadListener", "onInstalled: 【下载sdk收到游戏安装完成】" + model);
    }

}
