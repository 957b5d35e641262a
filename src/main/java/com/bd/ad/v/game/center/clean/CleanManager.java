package com.bd.ad.v.game.center.clean;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Frees space a game no longer needs: once a plugin game installed in the engine has opened,
 * its downloaded APK is not read again.
 */
public class CleanManager {

    private static final CleanManager INSTANCE = new CleanManager();

    public static CleanManager getInstance() {
        return INSTANCE;
    }

    /** Deletes the downloaded APK of an opened, installed plugin game, on an IO thread. */
    public void clearAfterOpen(String packageName) {
        GameDownloadModel model = GameModelManager.getInstance().getGameByPackage(packageName);
        if (model == null || !model.isPluginMode() || !model.isPluginInstalled()) {
            return;
        }
        String apkPath = model.getApkFilePath();
        if (TextUtils.isEmpty(apkPath)) {
            return;
        }
        VThreadExecutor.obtainIOExecutor("clean_after_open").execute(() -> {
            boolean deleted = FileUtils.deleteFile(apkPath);
            VLog.d("CleanManager", "clearAfterOpen: " + packageName + ", deleted=" + deleted);
        });
    }
}
