/*
 * Builds and sends an app_sign event holding the package name, a hash of a native helper's result,
 * and a value for the APK. That value is either the installed APK's MD5 or a message explaining
 * why the APK could not be hashed. Its priority, which sets its startup delay, and its run body
 * are native methods.
 */
package com.bd.ad.v.game.center.startup.impl.task;

import android.content.Context;
import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.hook.NEJ2CProtect;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.io.File;

@NEJ2CProtect
public class AppSignTask implements PrioritizedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    private native void b();

    private native String a(Context context, File file);

    private static void reportAppSignInBackground(AppSignTask appSignTask) {
        appSignTask.reportAppSign();
    }

    @Override
    public native int getPriority();

    @Override
    public native void run();

    private void reportAppSign() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29470).isSupported) {
            return;
        }
        Context context = VApplication.getContext();
        String packageResourcePath = context.getPackageResourcePath();
        VLog.w("app_sign", "path=" + packageResourcePath);
        // Stays empty unless the APK exists and both the native call and the hashing succeed.
        String sign = "";
        // packageResourcePath is reused as the apk_md5 value. It becomes a status message in the
        // three failure branches. It becomes the file's MD5 only when the path contains the
        // package name and the file exists, e.g. a path like /data/app/<package>-1/base.apk.
        if (TextUtils.isEmpty(packageResourcePath)) {
            packageResourcePath = "path is empty";
        } else if (!packageResourcePath.contains(context.getPackageName())) {
            packageResourcePath = "path is error, " + packageResourcePath;
        } else {
            File file = new File(packageResourcePath);
            if (!file.exists()) {
                packageResourcePath = "apk is not exist";
            } else {
                packageResourcePath = com.bytedance.common.utility.DigestUtils.md5Hex(file);
                try {
                    // A failure here is only logged; the event is still sent, with an empty sign
                    // and the apk's md5.
                    sign = DownloadUtils.md5Hex(a(VApplication.getContext(), file));
                    VLog.w("app_sign", "PackageParser  result=" + sign);
                } catch (Exception e) {
                    VLog.e("app_sign", "PackageParser  result=" + e);
                }
            }
        }
        // Sent in every branch, with build_type fixed to release.
        new EventTracker.EventBuilder().setEvent("app_sign").addParam("pkg_name", context.getPackageName()).addParam("build_type", "release").addParam("sign", sign).addParam("apk_md5", packageResourcePath).build().send();
    }
}
