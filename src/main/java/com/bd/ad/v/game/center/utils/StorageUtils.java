package com.bd.ad.v.game.center.utils;

import android.os.Environment;
import android.os.StatFs;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Free and total space of the data partition.
 */
public class StorageUtils {

    public static long getAvailableBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /** Free and total bytes of the data partition, for reports. */
    public static Map<String, String> getStorageMap() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        Map<String, String> map = new LinkedHashMap<>();
        map.put("available_bytes", String.valueOf(stat.getAvailableBytes()));
        map.put("total_bytes", String.valueOf(stat.getTotalBytes()));
        return map;
    }
}
