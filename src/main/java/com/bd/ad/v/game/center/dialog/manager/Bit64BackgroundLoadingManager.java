package com.bd.ad.v.game.center.dialog.manager;

import com.bd.ad.v.game.center.download.listener.DownloadListener;
import com.bd.ad.v.game.center.download.widget.impl.Bit64ApkManager;

/**
 * Keeps loading a 64-bit game after its loading page or download dialog is left: once the 64-bit
 * app finishes downloading, the game's package is handed back to Bit64ApkManager.
 */
public class Bit64BackgroundLoadingManager {

    private static final Bit64BackgroundLoadingManager INSTANCE = new Bit64BackgroundLoadingManager();

    private String loadingPackage;
    private boolean registered;

    private final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onReady() {
            onDownloadComplete();
        }

        @Override
        public void onProgress(double percent, float speed) {
            // Progress is shown only by the download dialog.
        }
    };

    private Bit64BackgroundLoadingManager() {
    }

    public static Bit64BackgroundLoadingManager getInstance() {
        return INSTANCE;
    }

    /** Clears any package left from an earlier run. */
    public synchronized void init() {
        loadingPackage = null;
        unregister();
    }

    /** Remembers the game and waits for the 64-bit app download in the background. */
    public synchronized void startLoading(String packageName) {
        loadingPackage = packageName;
        startBackgroundLoading();
    }

    /** Waits in the background for the download of the game last passed to startLoading. */
    public synchronized void startBackgroundLoading() {
        if (loadingPackage == null || registered) {
            return;
        }
        Bit64ApkManager.getInstance().addListener(downloadListener);
        registered = true;
    }

    private synchronized void onDownloadComplete() {
        String packageName = loadingPackage;
        loadingPackage = null;
        unregister();
        if (packageName != null) {
            Bit64ApkManager.getInstance().setAddonTag(packageName);
        }
    }

    private void unregister() {
        if (registered) {
            Bit64ApkManager.getInstance().removeListener(downloadListener);
            registered = false;
        }
    }
}
