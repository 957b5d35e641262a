/*
 * Reuses the parent's notification and start handling unchanged. It adds a static stopper that
 * targets this class and is gated by its own redirect field.
 */
package com.bd.ad.v.game.center.keep.alive.service;

import android.content.Intent;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class BhMainProcessService extends BhLbServices{
    public static ChangeQuickRedirect changeQuickRedirect27;

    /**
     * Mirrors stopKeepAlive but builds the intent for this class, so only this service is stopped.
     */
    public static void stopMainProcessKeepAlive() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect27, true, 10926).isSupported) {
            return;
        }
        VLog.d("BhMainProcessService", " stop KeepAlive");
        try {
            Intent intent = new Intent(VApplication.getInstance(), BhMainProcessService.class);
            VApplication.getInstance().stopService(intent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
