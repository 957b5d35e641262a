/*
 * Takes a recording test result from a received intent and hands it to RecordTestLogger under the
 * given package name, which stores it and writes it to a file.
 */
package com.bd.ad.mira.virtual.record.util;

import android.content.Intent;

import com.bd.ad.mira.virtual.record.RecordTestResult;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class RecordTestBroadcastHandler {
    public static ChangeQuickRedirect patchRedirect;

    public static void handleResult(String pkgName, Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pkgName, intent}, null, patchRedirect, true, 2733);
        if (proxy.isSupported)
            return;
        RecordTestResult recordTestResult = intent.getParcelableExtra("record_result");
        // The package name is the key, so a later result for the same package replaces the earlier
        // one.
        RecordTestLogger.getInstance().saveResult(pkgName, recordTestResult);
    }
}
