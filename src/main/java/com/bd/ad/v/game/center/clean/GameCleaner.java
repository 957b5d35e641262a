package com.bd.ad.v.game.center.clean;

import android.content.Context;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Deletes games from a page: the download record and files of each game go through
 * GameTaskManager; a native game installed on the device is also handed to the system uninstaller
 * when the cleaner was created with uninstallNative. After release it deletes nothing.
 */
public class GameCleaner {

    private Context context;
    private final String scene;
    private final boolean uninstallNative;

    public GameCleaner(Context context, String scene, boolean uninstallNative) {
        this.context = context;
        this.scene = scene;
        this.uninstallNative = uninstallNative;
    }

    public void delete(GameCleanTask task) {
        Context ctx = context;
        GameDownloadModel model = task.getModel();
        if (ctx == null || model == null) {
            VLog.d("GameCleaner", "delete skipped in " + scene + ": " + task);
            return;
        }
        VLog.d("GameCleaner", "delete in " + scene + ": " + task);
        if (uninstallNative && model.isNativeMode() && model.isGameInstalled()) {
            GameTaskManager.getInstance().uninstallGame(ctx, task.getPackageName());
        }
        GameTaskManager.getInstance().deleteGame(model);
    }

    public void release() {
        context = null;
    }
}
