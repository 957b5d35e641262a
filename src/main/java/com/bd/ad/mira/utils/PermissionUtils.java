/*
 * Answers whether the calling app holds every named runtime permission. checkPermissions handles
 * the early cases (old platform, empty list, missing context) and then asks hasPermission for each
 * name in turn, stopping at the first denial. Both methods first give a hotfix redirect the chance
 * to supply the answer.
 */
package com.bd.ad.mira.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PermissionUtils {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * 检查权限。
     *
     * @param context     Any context.
     * @param permissions The permissions you want to detect.
     * @return whether all the given permissions are granted.
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, permissions}, null, changeRedirect, true, 1414);
        if(proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Before Marshmallow, permissions are granted at install time, so there is nothing to
        // check at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        if (context == null) {
            return false;
        }
        // Short-circuits on the first permission not granted, so later names are never checked.
        for (String permission : permissions) {
            boolean hasPermission = hasPermission(permission, context);
            if (!hasPermission) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks one permission against this process's own pid and uid. A null context or an empty or
     * null name counts as not granted.
     */
    private static boolean hasPermission(String permission, Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{permission, context}, null, changeRedirect, true, 1415);
        if(proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context != null && !TextUtils.isEmpty(permission) &&
                context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                        == PackageManager.PERMISSION_GRANTED;
    }
}
