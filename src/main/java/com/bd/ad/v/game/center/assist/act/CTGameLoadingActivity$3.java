package com.bd.ad.v.game.center.assist.act;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;

/**
 * Passes download speed and scaled progress to the loading screen, then hands over the game info
 * once the download completes.
 */
public class CTGameLoadingActivity$3 extends AbsDownloadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CTGameLoadingActivity activity;

    CTGameLoadingActivity$3(CTGameLoadingActivity activity) {
        this.activity = activity;
    }

    public void onProgress(com.ss.android.socialbase.downloader.model.DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 6595).isSupported) {
            return;
        }
        CTGameLoadingActivity.setDownloadSpeed(this.activity, downloadInfo.getDownloadSpeed());
        // the download fills the first 90% of the progress bar
        CTGameLoadingActivity.updateProgressView(this.activity, downloadInfo.getDownloadProcess() * 90 / 100, false);
    }

    public void onSuccessed(com.ss.android.socialbase.downloader.model.DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 6596).isSupported) {
            return;
        }
        // The base listener runs before the activity continues to the install step.
        super.onSuccessed(downloadInfo);
        CTGameLoadingActivity.onDownloadSuccess(this.activity, CTGameLoadingActivity.getGameInfo(this.activity));
    }
}
