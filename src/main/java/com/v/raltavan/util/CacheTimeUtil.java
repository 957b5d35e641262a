/*
 * Returns the cache time from ConfigUtil.getTime, passing one minute, 60,000 ms, as the default.
 */
package com.v.raltavan.util;

import android.content.Context;

public class CacheTimeUtil {

    // 默认值为 1 分钟
    public static int getCacheTime(Context context) {
        return ConfigUtil.getTime(context, 1*60*1000L);
    }
}
