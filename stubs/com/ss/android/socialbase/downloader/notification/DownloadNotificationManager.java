// Stands in for the download engine's notification switch.
package com.ss.android.socialbase.downloader.notification;

public class DownloadNotificationManager {
    // Download notifications are posted only while this is true.
    public static volatile boolean sEnableNotification = true;
}
