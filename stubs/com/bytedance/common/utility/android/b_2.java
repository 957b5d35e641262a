// Stand-in for the common utility library's manifest helper: an int meta-data value of the app.
package com.bytedance.common.utility.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class b_2 {
    private b_2() {
    }

    /** The meta-data value under name, 0 when absent. */
    public static int a(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt(name, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
