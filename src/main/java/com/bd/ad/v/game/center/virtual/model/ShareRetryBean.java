/*
 * Holds per-game state for refreshing a floating ball share task and schedules up to four delayed
 * reloads on the main-thread handler. Each scheduleRetry call posts loadGameTask after the delay
 * at the current index, then advances the index. Successive calls therefore wait 0, 2000, 5000 and
 * 10000 ms, and further calls do nothing until reset sets the index back to zero. reset also
 * cancels a pending reload and clears the share and refresh flags, while isRequesting and the
 * share count change only through their setters.
 */
package com.bd.ad.v.game.center.virtual.model;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.virtual.FloatingBallInfoHelper;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 悬浮球分享任务的重试刷新状态
 **/

public class ShareRetryBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 重试间隔时间（单位：毫秒）
    private static final long[] RETRY_DELAYS = {0, 2000, 5000, 10000};
    // 是否启动分享
    private boolean startShare;
    // 是否需要刷新任务
    private boolean needRefresh;
    // 是否正在请求任务
    private boolean isRequesting;
    // 游戏包名
    private String gamePkgName;
    // 分享次数
    private long currentShareCount;
    // 当前重试次数
    private int currentDelayIndex;
    // 记录重试任务
    private Runnable retryRunnable;

    public ShareRetryBean(String gamePkgName, long currentShareCount) {
        this.gamePkgName = gamePkgName;
        this.currentShareCount = currentShareCount;
    }


    public void scheduleRetry(long shareCount) {
        if (PatchProxy.proxy(new Object[]{shareCount}, this, changeQuickRedirect, false, 34165).isSupported) {
            return;
        }
        VLog.d("ShareRetryBean", "retry: 第" + currentDelayIndex + "次重试刷新" + gamePkgName + "悬浮球分享任务");
        // Keeps the index inside RETRY_DELAYS. Once it reaches 4, calls only log; a negative value
        // set through setCurrentDelayIndex likewise makes calls do nothing.
        if (currentDelayIndex >= 0 && currentDelayIndex < RETRY_DELAYS.length) {
            // The runnable is built once per object and keeps the shareCount and package name of
            // the call that created it. Later calls, even after reset, reuse it unchanged.
            if (retryRunnable == null) {
                retryRunnable = new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34164).isSupported) {
                            return;
                        }
                        FloatingBallInfoHelper.loadGameTask(shareCount, gamePkgName);
                    }
                };
            }
            // Removing before posting keeps at most one reload pending. A retry scheduled before
            // the previous one has run replaces it instead of queueing a second.
            MainThreadHandler.getHandler().removeCallbacks(retryRunnable);
            MainThreadHandler.getHandler().postDelayed(retryRunnable, RETRY_DELAYS[currentDelayIndex]);
            currentDelayIndex++;
        }
    }

    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34166).isSupported) {
            return;
        }
        // Null until the first scheduleRetry, so there is nothing to cancel before then.
        if (retryRunnable != null) {
            MainThreadHandler.getHandler().removeCallbacks(retryRunnable);
        }
        startShare = false;
        needRefresh = false;
        currentDelayIndex = 0;
    }

    public boolean isStartShare() {
        return startShare;
    }

    public void setStartShare(boolean startShare) {
        this.startShare = startShare;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public boolean isRequesting() {
        return isRequesting;
    }

    public void setRequesting(boolean requesting) {
        isRequesting = requesting;
    }

    public long getCurrentShareCount() {
        return currentShareCount;
    }

    public void setCurrentShareCount(long currentShareCount) {
        this.currentShareCount = currentShareCount;
    }

    /**
     * Lets callers restart or skip ahead in the delay sequence. Setting 3 makes the next
     * scheduleRetry wait 10000 ms, and the call after that does nothing.
     */
    public void setCurrentDelayIndex(int currentDelayIndex) {
        this.currentDelayIndex = currentDelayIndex;
    }

    @Override
    public String toString() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34167);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ShareRetryBean{" +
                "startShare=" + startShare +
                ", needRefresh=" + needRefresh +
                ", isRequesting=" + isRequesting +
                ", gamePkgName='" + gamePkgName + '\'' +
                ", currentShareCount=" + currentShareCount +
                ", currentDelayIndex=" + currentDelayIndex +
                '}';
    }
}
