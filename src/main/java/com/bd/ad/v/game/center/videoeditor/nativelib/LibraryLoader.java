package com.bd.ad.v.game.center.videoeditor.nativelib;

import android.content.Context;

import com.bd.ad.v.game.center.base.log.VLog;

/**
 * Loads a native library from a file path.
 */
public final class LibraryLoader {
    private static final String TAG = "LibraryLoader";

    private LibraryLoader() {
    }

    /** True when the library at path is loaded; false when it is missing or cannot link. */
    public static boolean load(String path, Context context) {
        try {
            System.load(path);
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            VLog.e(TAG, "load " + path + " in " + context.getPackageName() + " failed: " + e.getMessage());
            return false;
        }
    }
}
