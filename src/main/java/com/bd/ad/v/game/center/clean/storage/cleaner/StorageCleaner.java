package com.bd.ad.v.game.center.clean.storage.cleaner;

import android.content.Context;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Clears stale files from the app's cache directories: files not changed for 7 days are deleted,
 * once per process, on an IO thread.
 */
public class StorageCleaner {

    private static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;
    private static final long INIT_DELAY_MS = 10_000L;

    private static final AtomicBoolean cleaned = new AtomicBoolean(false);

    private StorageCleaner() {
    }

    /** Schedules the clean for 10 s later, so it does not compete with the first screen. */
    public static void init() {
        MainThreadHandler.getMainHandler().postDelayed(StorageCleaner::clean, INIT_DELAY_MS);
    }

    /** Starts the clean unless it already ran in this process. */
    public static void clean() {
        if (!cleaned.compareAndSet(false, true)) {
            return;
        }
        Context context = VApplication.getInstance();
        File cacheDir = context.getCacheDir();
        File externalCacheDir = context.getExternalCacheDir();
        VThreadExecutor.obtainIOExecutor("storage_cleaner").execute(() -> {
            long deadline = System.currentTimeMillis() - MAX_AGE_MS;
            int count = deleteOlderThan(cacheDir, deadline) + deleteOlderThan(externalCacheDir, deadline);
            VLog.d("StorageCleaner", "clean: deleted " + count + " stale cache files");
        });
    }

    private static int deleteOlderThan(File dir, long deadline) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return 0;
        }
        int count = 0;
        for (File file : files) {
            if (file.isDirectory()) {
                count += deleteOlderThan(file, deadline);
            } else if (file.lastModified() < deadline && file.delete()) {
                count++;
            }
        }
        return count;
    }
}
