package com.ss.android.init.tasks.sdk;

import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.crash.b_2;
import com.bytedance.lego.init.model.InitTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Crash monitoring: uncaught exceptions are reported with the thread and the last web page
 * opened, then passed on to the handler that was installed before.
 */
public class NpthInitTask extends InitTask {
    /** The last URL a web page loaded; BaseWebActivity sets it. */
    public static volatile String sUrl;

    private static volatile boolean sInstalled;

    private boolean needRun;

    public NpthInitTask() {
    }

    /**
     * Passing true runs the task even while launch optimisation is on.
     */
    public NpthInitTask(boolean needRun) {
        this.needRun = needRun;
    }

    @Override
    public void run() {
        if (!needRun && LaunchOptFlags.isLaunchOptEnabled()) {
            return;
        }
        realRun();
    }

    /**
     * Installs the reporting handler once per process.
     */
    public void realRun() {
        synchronized (NpthInitTask.class) {
            if (sInstalled) {
                return;
            }
            sInstalled = true;
        }
        VLog.i("#inittask", "Npth 初始化");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Map<String, String> data = new HashMap<>();
            data.put("thread", thread.getName());
            if (sUrl != null) {
                data.put("web_url", sUrl);
            }
            b_2.a(throwable, "uncaught exception", data);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
