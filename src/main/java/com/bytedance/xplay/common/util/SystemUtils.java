package com.bytedance.xplay.common.util;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

/** Facts about the device for request headers. */
public class SystemUtils {

    /** Screen size in pixels as "width*height". */
    public static String getResolution() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }
}
