/*
 * Copies the int from getResult() on the IThreadOptLocalAb instance returned by f.a into
 * ThreadOptConstant.setABResult and logs it.
 */
package com.bd.ad.v.game.center.thread;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.ThreadOptConstant;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.f;

/**
 * 读取线程收敛实验结果并同步到 ThreadOptConstant
 */
public class ThreadOptAbHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void loadAbResult() {
        // When PatchProxy reports isSupported, nothing is loaded or logged.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30043).isSupported) {
            return;
        }
        int threadOptResult = f.a(IThreadOptLocalAb.class).getResult();
        ThreadOptConstant.setABResult(threadOptResult);
        VLog.i("ThreadOptABConstant", "线程收敛实验 = " + threadOptResult);
    }
}
