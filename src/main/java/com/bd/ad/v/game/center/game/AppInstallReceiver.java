package com.bd.ad.v.game.center.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;

/**
 * Hears packages being removed from the device. A game uninstalled outside the app (not one
 * being replaced by an update) is handed to GameTaskManager as a local uninstall.
 */
public class AppInstallReceiver extends BroadcastReceiver {
    private static final AppInstallReceiver INSTANCE = new AppInstallReceiver();

    private boolean registered;

    public static AppInstallReceiver getInstance() {
        return INSTANCE;
    }

    /** Registers once; later calls do nothing. */
    public synchronized void register(Context context) {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.getApplicationContext().registerReceiver(this, filter);
        registered = true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        Uri data = intent.getData();
        String packageName = data == null ? null : data.getSchemeSpecificPart();
        if (packageName != null && !packageName.isEmpty()) {
            GameTaskManager.getInstance().handleLocalUninstall(packageName);
        }
    }
}
