/*
 * Keeps the latest recording test result for each key in memory and writes it as JSON to a per-key
 * file in the app's external files directory. saveResult updates the concurrent map and then
 * queues a write on an IO executor. The background task reads the map again when it writes, so it
 * writes whatever result is current for that key at that time. A shared lock lets only one write
 * touch the files at once, and the Application is found lazily through reflection when first
 * needed.
 */
package com.bd.ad.mira.virtual.record.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import com.bd.ad.mira.virtual.record.RecordTestResult;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ConcurrentHashMap;

public class RecordTestLogger {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Cached by getApplication and static, so every caller shares it.
     */
    private static Application application = null;
    private ConcurrentHashMap<String, RecordTestResult> results = new ConcurrentHashMap<>();
    /**
     * Held around directory creation and file writing, so only one background task does these
     * steps at a time.
     */
    private Object fileLock = new Object();

    private RecordTestLogger() {

    }

    public static RecordTestLogger getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 2729);
        if (proxy.isSupported)
            return (RecordTestLogger) proxy.result;
        // The holder class creates the instance on the first getInstance call, and class
        // initialisation makes that creation thread-safe.
        return InstanceHolder.instance;
    }

    @SuppressLint("PrivateApi")
    public static Application getApplication() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 2728);
        if (proxy.isSupported)
            return (Application) proxy.result;
        // Reflection on ActivityThread.currentApplication is tried only while nothing is cached. A
        // failure prints the stack trace and leaves null, so the next call tries again.
        if (application == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Object at = activityThread.getMethod("currentApplication").invoke(null, (Object[]) null);
                application = (Application) at;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        Log.d("AutoTestRecordLogUtil", "getApplication: " + application);
        return application;
    }

    public void saveResult(String key, RecordTestResult result) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, result}, this, patchRedirect, false, 2730);
        if (proxy.isSupported)
            return;
        // A result for an existing key replaces the old one before the write is queued.
        results.put(key, result);
        writeResultToFile(key);
    }

    public void writeResultToFile(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 2731);
        if (proxy.isSupported)
            return;
        VThreadExecutor.obtainIOExecutor("auto_test_log_util_write2fileasync").execute(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2726);
                if (proxy.isSupported)
                    return;
                FileOutputStream fileOutputStream = null;
                try {
                    synchronized (fileLock) {
                        // Called only to fill the static field, which the next line reads
                        // directly.
                        getApplication();
                        File rootDir = new File(application.getExternalFilesDir(null),
                                "autoTestResult");
                        if (!rootDir.exists()) {
                            rootDir.mkdir();
                        }
                        // Example: key abc gives the file abc_record_result.txt inside the
                        // autoTestResult folder.
                        File file = new File(rootDir.getAbsolutePath() + File.separator + key + "_record_result.txt");
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        // The stream opens without append, so the file is truncated and holds only
                        // the latest JSON for the key.
                        fileOutputStream = new FileOutputStream(file);
                        RecordTestResult result = results.get(key);
                        Gson gson = new Gson();
                        String content = gson.toJson(result);
                        fileOutputStream.write(content.getBytes());
                    }
                } catch (Exception e) {
                    // Any failure, including a null Application, is logged as a warning and the
                    // task ends; the finally block still closes the stream.
                    VLog.w("AutoTestRecordLogUtil", "写文件异常: " + e.getMessage());
                } finally {
                    try {
                        if (fileOutputStream != null)
                            fileOutputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    private static class InstanceHolder {
        private static RecordTestLogger instance = new RecordTestLogger();
    }
}
