// Stand-in for the virtual engine's storage layout: one directory a game package under the host's files.
package com.vellenor.storage;

import android.content.Context;
import java.io.File;

public class PackageStorage {
    public static String getPackageDir(Context context, String packageName) {
        File dir = new File(new File(context.getFilesDir(), "phantom"), packageName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
