/*
 * Sends ad-related log messages to VLog under one shared tag, msdk_ad_log, and puts the caller's
 * tag in square brackets before the text. Messages from many sources therefore share one
 * filterable channel. Each level method first passes its arguments to PatchProxy.proxy; when the
 * result reports isSupported, the method returns without logging.
 */
package com.bd.ad.core.log;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AdLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This tag goes to VLog; the caller's tag appears only inside the message, so debug("Loader",
     * "ok") logs "[Loader] ok" under this tag.
     */
    private final static String TAG = "msdk_ad_log";

    public static void debug(String tag, String content) {
        if (PatchProxy.proxy(new Object[]{tag, content}, null, changeQuickRedirect, true, 66).isSupported) {
            return;
        }
        VLog.d(TAG, "[" + tag + "] " + content);
    }

    public static void warn(String tag, String content) {
        if (PatchProxy.proxy(new Object[]{tag, content}, null, changeQuickRedirect, true, 64).isSupported) {
            return;
        }
        VLog.w(TAG, "[" + tag + "] " + content);
    }

    public static void warnWithThrowable(String tag, String content, Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{tag, content, throwable}, null, changeQuickRedirect, true, 62).isSupported) {
            return;
        }
        VLog.w(TAG, "[" + tag + "] " + content, throwable);
    }

    public static void info(String tag, String content) {
        if (PatchProxy.proxy(new Object[]{tag, content}, null, changeQuickRedirect, true, 67).isSupported) {
            return;
        }
        VLog.i(TAG, "[" + tag + "] " + content);
    }

    public static void error(String tag, String content) {
        if (PatchProxy.proxy(new Object[]{tag, content}, null, changeQuickRedirect, true, 65).isSupported) {
            return;
        }
        VLog.e(TAG, "[" + tag + "] " + content);
    }
}
