/*
 * About 3000 ms into startup, asks the host app's plugin provider whether games are installed. On
 * an explicit false, it starts downloading the plugin 64 games through GameTaskManager. The check
 * itself runs on a CPU executor.
 */
package com.bd.ad.v.game.center.startup.impl.task;

import android.net.Uri;
import android.os.Bundle;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bd.ad.v.game.center.common.provider.ProviderCaller;
import com.bd.ad.v.game.center.download.widget.impl.AddonManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PluginInstallCheckTask implements PrioritizedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getPriority() {
        return 3000;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29492).isSupported) {
            return;
        }
        VThreadExecutor.obtainCPUExecutor("vinit_task_activity_onresume").execute(() -> checkGamesInstalled());
    }

    private static void checkGamesInstalled() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29493).isSupported) {
            return;
        }
        // In shell mode the check proceeds only once the download has been skipped.
        if (AddonManager.isShellMode() && !AddonManager.getInstance().isDownloadSkipped()) {
            return;
        }
        // The authority is the host package name followed by .pluginProvider; the call uses method
        // gamesIsInstalled with an empty argument and no extras.
        Uri parse = Uri.parse("content://" + AppUtils.getHostPackageName() + ".pluginProvider");
        Bundle bundle = ProviderCaller.call(VApplication.getContext(), parse, "", "gamesIsInstalled", (Bundle) null);
        // A null reply ends the check without downloading.
        if (bundle == null) {
            return;
        }
        // A missing result key defaults to true, so only an explicit false triggers the download.
        if (!bundle.getBoolean("result", true)) {
            GameTaskManager.getInstance().downloadPlugin64Games();
        }
    }
}
