/*
 * Reads the OAID and, while it is still empty, reschedules itself on the main-thread handler with
 * growing delays, then reports one "id_collect" event with the IMEI and OAID. The static
 * retryCount is shared by every call.
 */
package com.bd.ad.v.game.center.applog;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.event.EventReporter;
import com.bd.ad.v.game.center.base.utils.DeviceUtils;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 负责收集OAID和IMEI等数据
 */
public class DeviceIdReporter {
    public static ChangeQuickRedirect quickRedirect;

    //根据情况重试3次获取数据
    private static int retryCount = 1;

    public static void collectDeviceIds() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 6355).isSupported) {
            return;
        }
        String oaid = AppLogManager.getInstance().getOaid();
        // With retryCount at 1, 2 and 3 the delays are 128, 256 and 384 ms. At 4 the upload runs
        // even with an empty OAID, and because the counter is never reset, later calls also upload
        // at once.
        if (TextUtils.isEmpty(oaid) && retryCount <= 3) {
            MainThreadHandler.getHandler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6354).isSupported) {
                        return;
                    }
                    collectDeviceIds();
                }
            }, retryCount * 128);
            retryCount++;
            return;
        }

        uploadIds(oaid);
    }

    private static void uploadIds(String oaid) {
        if (PatchProxy.proxy(new Object[]{oaid}, null, quickRedirect, true, 6356).isSupported) {
            return;
        }

        String imei = DeviceUtils.getImei();
        // An empty IMEI or OAID is sent as "0".
        EventReporter.newEvent().name("id_collect").put("imei", TextUtils.isEmpty(imei) ? "0" : imei)
                .put("oaid", TextUtils.isEmpty(oaid) ? "0" : oaid)
                .build().report();
    }
}
