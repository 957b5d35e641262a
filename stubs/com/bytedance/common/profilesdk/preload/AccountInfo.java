// Stand-in for the class-preload library's loader: loads the named classes ahead of use.
package com.bytedance.common.profilesdk.preload;

import android.util.Log;

import java.util.List;

public final class AccountInfo {
    private AccountInfo() {
    }

    /** Loads each class in names (without running its static setup); returns how many were found. */
    public static int loadClasses(List<String> names) {
        ClassLoader loader = ProfileSdk.loader != null ? ProfileSdk.loader : AccountInfo.class.getClassLoader();
        int loaded = 0;
        for (String name : names) {
            try {
                Class.forName(name.trim(), false, loader);
                loaded++;
            } catch (ClassNotFoundException | LinkageError e) {
                if (ProfileSdk.debug) {
                    Log.d("ProfileSdk", "not preloaded: " + name);
                }
            }
        }
        return loaded;
    }
}
