/*
 * Replaces the shared thread pools of TTExecutors and ThreadPlus with executors from
 * VThreadExecutor when ThreadOptConstant allows it. Under the thread-optimisation flag, it waits
 * for the device id and then decides by sampling whether pool monitoring and deadlock monitoring
 * start. The sampling helper compares the last two digits of the device id with a percentage from
 * ThreadOptSettings. Thread count reports are scheduled at the end of every run that gets past the
 * first guard, whatever the flags say.
 */
package com.ss.android.init.tasks.business;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.ThreadOptConstant;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.v.game.center.common.performance.thread.ThreadCountReporter;
import com.bd.ad.v.game.center.thread.ThreadPoolHelper;
import com.bd.ad.v.game.center.thread.ThreadOptSettings;
import com.bytedance.common.utility.concurrent.TTExecutors;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;

public class ThreadOptInitTask extends InitTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        // When the proxy call reports isSupported, the whole setup is skipped; the same guard
        // opens every method in these files.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35314).isSupported) {
            return;
        }

        // Called before any executor is obtained from VThreadExecutor below.
        VThreadExecutor.init();
        if (ThreadOptConstant.enableReplaceThreadPool()) {
            // The CPU and normal pools are both backed by obtainCPUExecutor, each under its own
            // thread name. The scheduled pool is created with a count of 3.
            TTExecutors.setCPUThreadPool(VThreadExecutor.obtainCPUExecutor("VPool-TTExecutors-CPU"));
            TTExecutors.setNormalThreadPool(VThreadExecutor.obtainCPUExecutor("VPool-TTExecutors-Normal"));
            TTExecutors.setIOThreadPool(VThreadExecutor.obtainIOExecutor("VPool-TTExecutors-IO"));
            TTExecutors.setScheduledThreadPool(VThreadExecutor.newScheduledExecutor("VPool-TTExecutors-Scheduled", 3));
            TTExecutors.setSerialThreadPool(VThreadExecutor.newSerialExecutor("VPool-TTExecutors-Serial"));
            TTExecutors.setBackgroundThreadPool(VThreadExecutor.obtainBackgroundExecutor());

            ThreadPlus.setExecutorService(VThreadExecutor.obtainBackgroundExecutor());
        }

        if (ThreadOptConstant.isThreadOpt()) {
            // 获取did后按采样决定是否开启线程池监控
            VDeviceHelper.getInstance().addDeviceIdListener(new DeviceIdListener() {
                @Override
                public void onDeviceUpdate(String deviceId, String iid, boolean net) {
                    if (PatchProxy.proxy(new Object[]{deviceId, iid, new Byte(net ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35313).isSupported) {
                        return;
                    }

                    // The listener removes itself on the first device id update, so the sampling
                    // below runs at most once per registration.
                    VDeviceHelper.getInstance().removeDeviceIdListener(this);

                    // With pool replacement on, a hit only sets the monitor-report flag. Otherwise
                    // the pool monitor starts only when the super thread pool is in use.
                    if (didHitSample(deviceId, ThreadOptSettings.INSTANCE.getThreadOptSetting()
                            .getMonitorSampleConfig().getPoolNormalPercent())) {
                        if (ThreadOptConstant.enableReplaceThreadPool()) {
                            ThreadOptConstant.setNeedMonitorReport(true);
                        } else if (ThreadOptConstant.useSuperThreadPool()) {
                            ThreadPoolHelper.ThreadPoolMonitor.startPoolMonitor(false);
                        }
                    }

                    // Deadlock sampling uses its own percentage, so a device can hit one sample
                    // and miss the other.
                    if (didHitSample(deviceId, ThreadOptSettings.INSTANCE.getThreadOptSetting()
                            .getMonitorSampleConfig().getDeadLockPercent())) {
                        if (ThreadOptConstant.useSuperThreadPool()) {
                            ThreadPoolHelper.ThreadPoolMonitor.startDeadLockMonitor();
                        }
                    }
                }
            });

            // 缩短 RxJava 线程池的清理周期
            System.setProperty("rx2.purge-period-seconds", "10");
        }

        ThreadCountReporter.scheduleReports();
    }

    /**
     * Returns true when the device falls inside the sample, taking the proxy result instead when
     * one is supported. An empty or null id is always a miss.
     */
    private static boolean didHitSample(String did, int percent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{did, new Integer(percent)}, null, changeQuickRedirect, true, 35315);

        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        if (TextUtils.isEmpty(did)) {
            return false;
        }

        try {
            // For an id ending in "37" and percent 50, 37 < 50, so it hits. Percent 0 never hits,
            // and 100 hits every two-digit suffix. An id shorter than two characters, or ending in
            // non-digits, throws here and is caught as a miss.
            int lastTwoLength = Integer.parseInt(did.substring(did.length() - 2));
            return lastTwoLength < percent;
        } catch (Throwable throwable) {
            VLog.w("ThreadOptInitTask", "did采样失败", throwable);
            return false;
        }
    }
}
