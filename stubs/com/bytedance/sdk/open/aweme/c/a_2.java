// Stands in for the Douyin open SDK's app check: whether a package is installed on this device.
package com.bytedance.sdk.open.aweme.c;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
