// Stand-in for the virtual engine's path helper: the directory a game package lives in.
package com.vellenor.c;

import android.content.Context;
import com.vellenor.storage.PackageStorage;

public class c_2 {
    public static String b(Context context, String packageName) {
        return PackageStorage.getPackageDir(context, packageName);
    }
}
