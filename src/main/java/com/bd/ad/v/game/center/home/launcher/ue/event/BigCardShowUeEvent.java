/*
 * Event value that carries one public, mutable GameDownloadModel. Its only behavior is a toString
 * that prints the model, unless the hotfix proxy supplies its own result.
 */
package com.bd.ad.v.game.center.home.launcher.ue.event;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class BigCardShowUeEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GameDownloadModel gameDownloadModel;

    public BigCardShowUeEvent(GameDownloadModel gameDownloadModel) {
        this.gameDownloadModel = gameDownloadModel;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10336);
        return proxy.isSupported ? (String) proxy.result : "BigCardShowUeEvent{gameDownloadModel=" + this.gameDownloadModel + '}';
    }
}
