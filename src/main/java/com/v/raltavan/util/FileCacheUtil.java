package com.v.raltavan.util;

import java.io.File;

/**
 * Sizes of cached video files.
 */
public final class FileCacheUtil {
    private FileCacheUtil() {
    }

    /** The bytes cached so far for the file; 0 when there is none. */
    public static long getCachedSize(String parentDir, String fileName) {
        if (parentDir == null || fileName == null) {
            return 0L;
        }
        File file = new File(parentDir, fileName);
        return file.isFile() ? file.length() : 0L;
    }
}
