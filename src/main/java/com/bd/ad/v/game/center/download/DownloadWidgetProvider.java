/*
 * Supplies the listener used as the download widget. That listener is the SimpleDownloadManager
 * singleton unless a hot patch returns another object.
 */
package com.bd.ad.v.game.center.download;

import com.bd.ad.v.game.center.download.widget.SimpleDownloadListener;
import com.bd.ad.v.game.center.download.widget.impl.SimpleDownloadManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DownloadWidgetProvider {
    public static ChangeQuickRedirect quickRedirect;

    public static SimpleDownloadListener getDownloadWidget() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 16564);
        return result.isSupported ? (SimpleDownloadListener) result.result : SimpleDownloadManager.getInstance();
    }
}
