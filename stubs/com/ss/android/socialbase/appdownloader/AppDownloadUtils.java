// Stands in for the app downloader's unit helper.
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

public class AppDownloadUtils {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
