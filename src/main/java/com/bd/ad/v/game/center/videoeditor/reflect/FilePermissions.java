/*
 * Changes Unix permission bits on a file path by calling android.os.FileUtils.setPermissions
 * through ReflectUtil, with a helper that applies a fixed default mode.
 */
package com.bd.ad.v.game.center.videoeditor.reflect;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class FilePermissions {
    public static ChangeQuickRedirect patchRedirect;

    public static void setDefaultPermissions(String path) {
        if (!PatchProxy.proxy(new Object[]{path}, null, patchRedirect, true, 32719).isSupported) {
            try {
                // 493 == 0755
                setPermissions(path, 493);
            } catch (Throwable throwable) {
                // Any error is printed and swallowed, so callers get no sign of failure.
                throwable.printStackTrace();
            }
        }
    }

    public static void setPermissions(String path, int mode) {
        if (!PatchProxy.proxy(new Object[]{path, new Integer(mode)}, null, patchRedirect, true, 32716).isSupported) {
            // invokeStaticByName already logs and returns null on any failure, and the result is
            // ignored. The boxed Integer mode still matches an int parameter through ReflectUtil's
            // primitive mapping.
            ReflectUtil.invokeStaticByName("android.os.FileUtils", "setPermissions", path, Integer.valueOf(mode), -1, -1);
        }
    }
}
