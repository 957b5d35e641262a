/*
 * Reports device storage and this app's footprint as a "device_storage_status" event, at most once
 * per formatted date. reportStorageDaily compares today's date with the last stored one and, if
 * they differ, hands the work to a CPU executor. The worker gathers a StorageInfo through
 * StorageStatsManager on API 26 and above, or through file-system sums otherwise. It converts the
 * figures to megabytes and sends the event, then stores the date. Because the date is written only
 * after sending succeeds, a failure leaves it unchanged and the next call tries again.
 */
package com.bd.ad.v.game.center.applog;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.DateUtils;
import com.bd.ad.v.game.center.base.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * description: 存储占用上报
 *
 */
public class StorageEventLog {
    public static void reportStorageDaily() {
        // 如果本日的日期与此前存储的日期不同，上报存储空间
        String lastData = AppSettingsStore.getDefault().getString("ReportStorageDate", "");
        String todayDate = DateUtils.formatDate(System.currentTimeMillis());
        if(Objects.equals(lastData, todayDate)) {
            return;
        }
        // 后台线程, 不影响主线程
        VThreadExecutor.obtainCPUExecutor("StorageEventLog.reportStorageInternal").execute(() -> reportStorageForDate(todayDate));
    }

    private static void reportStorageForDate(String  date) {
        // Any exception while gathering or sending is logged and swallowed, and the date is not
        // saved, so a later call retries.
        try {
            // Taken before gathering storage info, so load_duration_ms measures the whole query,
            // not just the event build.
            long startTime = System.currentTimeMillis();

            StorageInfo storageInfo = getStorageInfo();

            // All three figures pass through the same conversion, so the event reports decimal
            // megabytes while StorageInfo keeps raw bytes.
            long deviceStorageTot = bytesToMegabytes(storageInfo.totalSpace);
            long deviceStorageLeft = bytesToMegabytes(storageInfo.totalRemainSpace);
            long galaxyStorageUsed = bytesToMegabytes(storageInfo.mmyUsedSpace);

            logStorageEvent(deviceStorageTot, deviceStorageLeft, galaxyStorageUsed, startTime);
            // Saved only after send returns, so a thrown exception leaves the stored date
            // unchanged.
            AppSettingsStore.getDefault().putString("ReportStorageDate", date);
        } catch (Exception e) {
            VLog.e("StorageEventLog", "reportStorage: " + e.getMessage());
        }
    }

    public static StorageInfo getStorageInfo() {
        StorageInfo storageInfo;
        // StorageStatsManager exists only from API 26. Any exception from that path, such as a
        // volume it cannot query, falls back to the legacy sums.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                storageInfo = getStorageInfoOreo();
            } catch (Exception e) {
                VLog.e("StorageEventLog", "getStorageInfo calculateStorageO exception: " + e.getMessage());
                storageInfo = getStorageInfoLegacy();
            }
        } else {
            storageInfo = getStorageInfoLegacy();
        }
        return storageInfo;
    }

    private static StorageInfo getStorageInfoOreo() throws PackageManager.NameNotFoundException, IOException {
        // 使用 StorageStatsManager service
        StorageStatsManager storageStatsManager =
                (StorageStatsManager) VApplication.getInstance().getSystemService(Context.STORAGE_STATS_SERVICE);

        StorageManager storageManager = (StorageManager) VApplication.getInstance().getSystemService(Context.STORAGE_SERVICE);
        // Every volume the StorageManager reports is queried, so removable storage adds to the
        // totals.
        List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();

        UserHandle user = Process.myUserHandle();
        long totalSpace = 0;
        long totalRemainSpace = 0;
        long mmyUsedSpace = 0;
        for (StorageVolume storageVolume : storageVolumes) {
            String uuidStr = storageVolume.getUuid();
            // A null UUID marks primary internal storage, which maps to UUID_DEFAULT. A string not
            // in UUID form makes fromString throw, which sends getStorageInfo to the legacy path.
            UUID uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
            // Query stats for the current user
            StorageStats stats =
                    storageStatsManager.queryStatsForPackage(
                            uuid, VApplication.getInstance().getPackageName(), user);

            // Totals and free bytes are summed across all volumes, e.g. 64 GB internal plus 32 GB
            // removable gives 96 GB total.
            totalSpace += storageStatsManager.getTotalBytes(uuid);
            totalRemainSpace += storageStatsManager.getFreeBytes(uuid);
            // Sums this package's app and data bytes on every volume; data bytes already include cache.
            mmyUsedSpace += stats.getAppBytes() + stats.getDataBytes();
        }
        return new StorageInfo(totalSpace, totalRemainSpace, mmyUsedSpace);
    }

    private static StorageInfo getStorageInfoLegacy() {
        // The legacy path sums only the data and system root partitions and measures app usage by
        // walking directories.
        long totalSpace = getTotalSpace2();
        long freeSpace = getFreeSpace2();
        long appUsedSpace = getAppUsedSpace();
        return new StorageInfo(totalSpace, freeSpace, appUsedSpace);
    }

    private static void logStorageEvent(long deviceStorageTot, long deviceStorageLeft, long galaxyStorageUsed, long startTime) {
        EventTracker.newEvent()
                .eventName("device_storage_status")
                .param("device_storage_tot", Long.valueOf(deviceStorageTot))
                .param("device_storage_left", Long.valueOf(deviceStorageLeft))
                .param("galaxy_storage_used", Long.valueOf(galaxyStorageUsed))
                .param("load_duration_ms", Long.valueOf(System.currentTimeMillis() - startTime))
                .build()
                .send();
    }

    private static long getTotalSpace2() {
        File dataDir = Environment.getDataDirectory();
        File rootDir = Environment.getRootDirectory();
        long totalSpace = dataDir.getTotalSpace();
        long systemSpace = rootDir.getTotalSpace();
        // Adds the data and root partition sizes, since neither alone covers the device's built-in
        // storage.
        return systemSpace + totalSpace;
    }

    private static long getFreeSpace2() {
        File externalDir = Environment.getDataDirectory();
        File rootDir = Environment.getRootDirectory();
        long freeSpace = externalDir.getFreeSpace();
        long systemSpace = rootDir.getFreeSpace();
        // Free space of the same two partitions, so the free and total figures describe the same
        // set.
        return freeSpace + systemSpace;
    }

    private static long getAppUsedSpace() {
        long internalSize = 0;
        long externalSize = 0;

        // Measures the parent of the files directory, which is the app's whole private data
        // directory, not just files.
        File internalDir = VApplication.getInstance().getFilesDir();
        if (internalDir != null && internalDir.exists()) {
            // Stays 0 when the directory is null or absent, and the same holds for the external
            // one below.
            internalSize = FileUtils.getDirSize(internalDir.getParentFile());
        }

        File externalDir = VApplication.getInstance().getExternalFilesDir(null);
        if (externalDir != null && externalDir.exists()) {
            externalSize = FileUtils.getDirSize(externalDir.getParentFile());
        }

        return internalSize + externalSize;
    }

    private static long bytesToMegabytes(long bytes) {
        // Decimal megabytes with truncation, e.g. 1,999,999 bytes gives 1 and 128,000,000,000
        // gives 128000.
        return bytes / 1000 / 1000;
    }

    /**
     * Holds raw byte counts: total and free space over the measured storage, and this app's usage
     * in mmyUsedSpace.
     */
    public static class StorageInfo implements IGsonBean {
        public long totalSpace;
        public long totalRemainSpace;
        public long mmyUsedSpace;
        public StorageInfo(long totalSpace, long totalRemainSpace, long mmyUsedSpace) {
            this.totalSpace = totalSpace;
            this.totalRemainSpace = totalRemainSpace;
            this.mmyUsedSpace = mmyUsedSpace;
        }
    }
}
