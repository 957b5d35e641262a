/*
 * Boosts the render thread through JatoUtils on a CPU executor the first time any instance runs.
 * The static started flag turns every later run into a no-op, and the calling thread only queues
 * the work.
 */
package com.bd.ad.v.game.center.task;

import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.utils.JatoUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 第一个页面创建时执行任务
 */
public class FirstActivityTask implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * 是否已触发过创建
     */
    private static boolean started;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29523).isSupported) {
            return;
        }
        if (started) {
            return;
        }
        // Set before queueing, so if the queued task fails the boost is not tried again.
        started = true;
        VThreadExecutor.obtainCPUExecutor("first_act_create_io_task").execute(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29522).isSupported) {
                    return;
                }
                JatoUtils.boostRenderThread();
            }
        });
    }
}
