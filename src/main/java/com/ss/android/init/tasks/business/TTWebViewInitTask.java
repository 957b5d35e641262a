package com.ss.android.init.tasks.business;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bytedance.lego.init.model.InitTask;
import com.bytedance.lynx.webview.TTWebSdk;

/**
 * WebView setup for every process: a process other than the main one gets its own WebView data
 * directory, since two processes may not share one. Web engine child processes are left alone.
 */
public class TTWebViewInitTask extends InitTask {

    @Override
    public void run() {
        VApplication application = VApplication.getInstance();
        if (TTWebSdk.needInitIndependent(application)) {
            return;
        }
        String processName = ClipboardUtil.getProcessName(application);
        String packageName = application.getPackageName();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || TextUtils.isEmpty(processName)
                || processName.equals(packageName)) {
            return;
        }
        // "pkg:minigame0" gets the suffix "minigame0"; another package's process gets its full name.
        String suffix = processName.startsWith(packageName + ":")
                ? processName.substring(packageName.length() + 1) : processName;
        try {
            WebView.setDataDirectorySuffix(suffix.replace(':', '_').replace('.', '_'));
        } catch (IllegalStateException e) {
            // A WebView was already made in this process; its directory stays as it is.
            VLog.w("TTWebViewInitTask", "data directory already set: " + e.getMessage());
        }
    }
}
