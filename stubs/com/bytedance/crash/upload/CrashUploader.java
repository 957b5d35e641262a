// Stand-in for the crash SDK's uploader: there is no crash server here, so uploads are written to the device log only.
package com.bytedance.crash.upload;

import android.util.Log;

import java.io.File;
import java.util.Arrays;

public final class CrashUploader {
    /** Addresses of the local targets that stand for the crash server. */
    public static final String JAVA_URL = "local://crash/java";
    public static final String NATIVE_URL = "local://crash/native";
    private static final String TAG = "CrashUploader";

    private CrashUploader() {
    }

    /** The Java crash upload address. */
    public static String b() {
        return JAVA_URL;
    }

    public static void b(String url, String body) {
        Log.i(TAG, "kept on device: " + url + " (" + body.length() + " chars)");
    }

    public static void a(String url, String body, File[] files) {
        Log.i(TAG, "kept on device: " + url + " (" + body.length() + " chars) files=" + Arrays.toString(files));
    }
}
