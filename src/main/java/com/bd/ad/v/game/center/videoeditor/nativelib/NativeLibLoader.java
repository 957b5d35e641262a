/*
 * Loads the native libraries the TE video editor needs from files in the app's private "libs"
 * directory instead of the default library path. onFailure installs this object as the library
 * loader on TENativeLibsLoader. onLoadNativeLibs then rewrites each requested name in the list
 * into the absolute path of a matching file and appends one extra library whose path contains
 * "NLEEditorJni". Finally it loads every path in list order, stopping at the first failure.
 */
package com.bd.ad.v.game.center.videoeditor.nativelib;

import android.util.Log;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.videoeditor.patch.callback.FailureCallback;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ttve.log.TELog2Client;
import com.ss.android.ttve.nativePort.TENativeLibsLoader;

import java.io.File;
import java.util.List;

public class NativeLibLoader implements FailureCallback, TENativeLibsLoader.ILibraryLoader {
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = NativeLibLoader.class.getSimpleName();

    @Override
    public void onFailure() {
        // The loader is installed only when no patch redirect takes over the call.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 32730).isSupported) {
            TENativeLibsLoader.setLibraryLoad(this);
        }
    }

    @Override
    public boolean onLoadNativeLibs(List<String> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 32731);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same file array is scanned for every requested name.
        File[] libFiles = VApplication.getInstance().getDir("libs", 0).listFiles();
        // Replace each requested library name with the matching file path from the private libs directory.
        for (int i = 0; i < list.size(); i++) {
            int fileCount = libFiles.length;
            int j = 0;
            while (true) {
                if (j >= fileCount) {
                    break;
                }
                File file = libFiles[j];
                // Matching is by substring on the full path, and the first file in listing order
                // wins. For example, "ttvideoeditor" matches ".../libttvideoeditor.so". A name
                // with no matching file stays in the list unchanged.
                if (file.getAbsolutePath().contains(list.get(i))) {
                    list.set(i, file.getAbsolutePath());
                    VLog.d(TAG, "library path == " + file.getAbsolutePath());
                    break;
                }
                j++;
            }
        }
        int candidateCount = libFiles.length;
        int k = 0;
        while (true) {
            if (k >= candidateCount) {
                break;
            }
            File editorLib = libFiles[k];
            // At most one such file is added, after the requested names, so it loads last. Nothing
            // is added if no file matches.
            if (editorLib.getAbsolutePath().contains("NLEEditorJni")) {
                list.add(editorLib.getAbsolutePath());
                break;
            }
            k++;
        }
        Log.e(TAG, "Load library start...");
        long lastTime = System.currentTimeMillis();
        for (String path : list) {
            long startTime = System.currentTimeMillis();
            TELog2Client.logToLocal(3, "Start loadLibrary " + path);
            // On the first failure the method returns false, and libraries later in the list are
            // not attempted.
            if (!LibraryLoader.load(path, VApplication.getInstance())) {
                VLog.d(TAG, "loadLibrary " + path + " failed");
                return false;
            }
            long endTime = System.currentTimeMillis();
            // This cost is measured from the previous library's end, or from just before the loop
            // for the first one, so it includes logging time. The warning below measures only the
            // load itself.
            VLog.d(TAG, "Load " + path + " cost " + (endTime - lastTime) + "ms");
            Log.w(TAG, "Finish loadLibrary " + path + " cost time:" + (System.currentTimeMillis() - startTime));
            lastTime = endTime;
        }
        return true;
    }
}
