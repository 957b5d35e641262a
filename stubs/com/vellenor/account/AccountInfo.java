// Stand-in for the virtual engine's path helper for LB games: the package's APK in its directory.
package com.vellenor.account;

import android.content.Context;
import com.vellenor.storage.PackageStorage;

public class AccountInfo {
    public static String getLbApkPath(Context context, String packageName) {
        return PackageStorage.getPackageDir(context, packageName) + "/base.apk";
    }
}
