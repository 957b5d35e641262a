/*
 * Reads the app's version code from the package manager through the runtime context and caches it
 * in a static field after the first positive result.
 */
package com.bd.ad.mira.ad;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.vellenor.runtime.PhantomRuntime;

public class GameUtils {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * -1 means "not yet read". Only values above zero are cached, so a zero or failed lookup is
     * retried on the next call.
     */
    private static int cachedVersionCode = -1;

    public static int getVersionCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 436);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (cachedVersionCode != -1) {
            return cachedVersionCode;
        }
        int versionCode = -1;
        Context context = PhantomRuntime.getInstance().getContext();
        // A null context or a failed lookup throws inside this block; the catch logs it and the
        // method returns -1.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
            if (versionCode > 0) {
                cachedVersionCode = versionCode;
            }
        } catch (Exception e) {
            Log.e("MmyIaaGameUtils", "获取版本号失败" + e.getMessage());
        }
        VLog.d("MmyIaaGameUtils", "摸摸鱼版本号：" + versionCode);
        return versionCode;
    }
}
