package com.bd.ad.game.center.virtual.provider;

import com.bd.ad.v.game.center.assist.CpTestReporter;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.virtual.OpenEventDispatcher;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Listener for one test launch. It reports the open result for the model captured at creation.
 */
public class CpTestProvider$1 implements OpenEventDispatcher.OpenEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CpTestProvider this$0;

    final GameDownloadModel val$model;

    CpTestProvider$1(CpTestProvider provider, GameDownloadModel model) {
        this.this$0 = provider;
        this.val$model = model;
    }

    @Override  // com.bd.ad.v.game.center.virtual.OpenEventDispatcher$OpenEventListener
    public void onGameOpened(String packageName, int code, String extra) {
        if(PatchProxy.proxy(new Object[]{packageName, Integer.valueOf(code), extra}, this, changeQuickRedirect, false, 34203).isSupported) {
            return;
        }

        // Unregisters on success. The failure path unregisters as well, so no later events are
        // received.
        OpenEventDispatcher.getInstance().removeListener(this);
        CpTestProvider.showToast(this.this$0, "游戏打开成功");
        // Success is reported with code 0, failure with code 400. Both carry the file name, the
        // package and the showMmyAd flag.
        CpTestReporter.reportOpenResult(this.val$model.getFileName(), this.val$model.getGamePackageName(), this.val$model.isShowMmyAd(), "success", 0, "open success");
    }

    @Override  // com.bd.ad.v.game.center.virtual.OpenEventDispatcher$OpenEventListener
    public void onOpenFailed(String packageName, String reason) {
        if(PatchProxy.proxy(new Object[]{packageName, reason}, this, changeQuickRedirect, false, 34204).isSupported) {
            return;
        }

        OpenEventDispatcher.getInstance().removeListener(this);
        CpTestProvider.showToast(this.this$0, "游戏打开失败:" + reason);
        CpTestReporter.reportOpenResult(this.val$model.getFileName(), this.val$model.getGamePackageName(), this.val$model.isShowMmyAd(), "fail", 400, "open fail: " + reason);
    }
}
