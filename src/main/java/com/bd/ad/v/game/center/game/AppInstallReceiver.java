package com.bd.ad.v.game.center.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.download.widget.impl.ServiceLocator;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Hears packages being added to and removed from the device. A native game's package that is
 * installed (or updated) goes to the game operator as installed; a game uninstalled outside the
 * app (not one being replaced by an update) is handed to GameTaskManager as a local uninstall.
 */
public class AppInstallReceiver extends BroadcastReceiver {
    private static final AppInstallReceiver INSTANCE = new AppInstallReceiver();

    private Context registeredIn;

    public static AppInstallReceiver getInstance() {
        return INSTANCE;
    }

    /** Registers once with the application; later calls do nothing. */
    public synchronized void register(Context context) {
        if (registeredIn == context.getApplicationContext()) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        registeredIn = context.getApplicationContext();
        registeredIn.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            GameDownloadModel model = intent.getData() == null ? null
                    : GameModelManager.getInstance().getGameByPackage(intent.getData().getSchemeSpecificPart());
            if (model != null && model.isNativeMode()) {
                ServiceLocator.getInstance().get(ServiceLocator.gameOperatorKey).afterInstalled(model);
            }
            return;
        }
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
