/*
 * Finds the full file path of a native library by asking the context's class loader where it would
 * load that library from.
 */
package com.bd.ad.v.game.center.videoeditor.reflect;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import dalvik.system.PathClassLoader;

public class LibraryPathFinder {
    public static ChangeQuickRedirect patchRedirect;

    public static String findLibraryPath(Context context, String libraryName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, libraryName}, null, patchRedirect, true, 32729);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (context == null) {
            return null;
        } else {
            if (TextUtils.isEmpty(libraryName)) {
                return null;
            }
            // The cast requires the context's class loader to be a PathClassLoader; any other
            // loader type throws ClassCastException.
            return ((PathClassLoader) context.getClassLoader()).findLibrary(libraryName);
        }
    }
}
