/*
 * Extends the default download launch handler and changes only getResumeMimeTypes. It returns null
 * unless a PatchProxy redirect supplies a list.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.appdownloader.impls.DefaultDownloadLaunchHandler;

import java.util.List;

public class VDownloadLaunchHandler extends DefaultDownloadLaunchHandler {

  public static ChangeQuickRedirect quickRedirect;

  @Override
  public List<String> getResumeMimeTypes() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17866);
    if (result.isSupported) {
      return (List) result.result;
    }

    VLog.i("VGame_VDownloadLaunchHandler", "getResumeMimeTypes -> null.");
    // Logs and returns null, not an empty list; every other behavior comes from the parent class.
    return null;
  }
}
