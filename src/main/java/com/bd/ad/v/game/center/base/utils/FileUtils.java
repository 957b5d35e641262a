package com.bd.ad.v.game.center.base.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * Where game packages and plugins are kept, and the file lookups, sizes and deletes the
 * download code needs.
 */
public class FileUtils {
    private static final String DOWNLOAD_DIR = "download";
    private static final String PLUGIN_DIR = "plugins";
    private static final String PACKAGE_DATA_DIR = "virtual/data";

    /** Creates the download and plugin folders. */
    public static void init() {
        Context context = GlobalApplicationHolder.getContext();
        if (context != null) {
            mkdirs(new File(context.getFilesDir(), DOWNLOAD_DIR));
            mkdirs(new File(context.getFilesDir(), PLUGIN_DIR));
        }
    }

    private static void mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static String getAppDownloadPath(Context context, String packageName) {
        return new File(new File(context.getFilesDir(), DOWNLOAD_DIR), packageName).getAbsolutePath();
    }

    public static String getPluginPath(Context context, String packageName) {
        return new File(new File(context.getFilesDir(), PLUGIN_DIR), packageName).getAbsolutePath();
    }

    /** The data folder a game run in the virtual engine gets. */
    public static String getPackageDataDir(Context context, String packageName) {
        return new File(new File(context.getFilesDir(), PACKAGE_DATA_DIR), packageName).getAbsolutePath();
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isExternalStorage() {
        return isExternalStorageAvailable();
    }

    /** The file named fileName in dir or any folder below it; null when there is none. */
    public static File findFile(String dir, String fileName) {
        if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        return findFile(new File(dir), fileName);
    }

    private static File findFile(File dir, String fileName) {
        File direct = new File(dir, fileName);
        if (direct.isFile()) {
            return direct;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return null;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                File found = findFile(child, fileName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether dir holds fileName, also below it when recursive. Ad downloads may be saved with an
     * ".apk" ending added, which counts too.
     */
    public static boolean isFileExists(String dir, String fileName, boolean recursive, boolean isAd) {
        if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            return false;
        }
        if (exists(dir, fileName, recursive)) {
            return true;
        }
        return isAd && !fileName.endsWith(".apk") && exists(dir, fileName + ".apk", recursive);
    }

    private static boolean exists(String dir, String fileName, boolean recursive) {
        return recursive ? findFile(dir, fileName) != null : new File(dir, fileName).isFile();
    }

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0L;
    }

    public static long getFileLength(File file) {
        return getFileSize(file);
    }

    /** Bytes of every file in dir and below. */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0L;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0L;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    public static double bytesToMb(long bytes) {
        return bytes / (1024d * 1024d);
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Deletes the folder and all it holds. */
    public static boolean deleteDir(String path) {
        return !TextUtils.isEmpty(path) && deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /** "path (size bytes)" or "path (missing)", for logs. */
    public static String describe(String path) {
        if (TextUtils.isEmpty(path)) {
            return "(no path)";
        }
        File file = new File(path);
        return path + (file.exists() ? " (" + getDirSize(file) + " bytes)" : " (missing)");
    }
}
