/*
 * Unlike the other tasks here, this is a plain Runnable rather than an InitTask; run only makes
 * the PatchProxy.proxy call and does nothing more, whatever isSupported reports.
 */
package com.ss.android.init.tasks.sdk;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class KeepLbLiveTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TEST_V1_GROUP = "2600685";
    private static final String TEST_V2_GROUP = "2600686";

    @Override // java.lang.Runnable
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19598).isSupported) {
        }
    }
}
