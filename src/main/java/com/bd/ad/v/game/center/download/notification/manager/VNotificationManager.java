/*
 * Posts one system notification per game on the game_download channel, keyed by the channel id as
 * tag and the game id cast to int, so a later post for the same game replaces the earlier one and
 * cancel removes it. showNotification reads the model and log data from a VNotification, builds a
 * notification whose tap opens DownloadCenterActivity, adds a cached icon when one exists, and
 * then reports notification_show. The channel is created when the system manager is first fetched
 * on API 26 or later.
 */
package com.bd.ad.v.game.center.download.notification.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.download.notification.VNotificationIconCache;
import com.bd.ad.v.game.center.download.notification.model.VNotification;
import com.bd.ad.v.game.center.download.notification.report.NotificationLogInfo;
import com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Shows and cancels the per-game download notifications in the system notification bar.
 */
public class VNotificationManager {
    private static final String TAG = "VGame_VNotificationManager";
    private static final String CHANNEL_ID = "game_download";
    /** Builder type of a failure caused by too little free space. */
    private static final int TYPE_NO_SPACE = 120;

    /**
     * The singleton holds no state, so every call fetches the system manager again and repeats the
     * channel check.
     */
    private static final VNotificationManager INSTANCE = new VNotificationManager();

    public static VNotificationManager getInstance() {
        return INSTANCE;
    }

    private VNotificationManager() {
    }

    /**
     * On API 26 and later a notification posted to a channel that does not exist is not shown, so
     * the channel is created here before any builder names CHANNEL_ID.
     */
    private android.app.NotificationManager systemManager(Context context) {
        android.app.NotificationManager manager =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "download",
                    android.app.NotificationManager.IMPORTANCE_DEFAULT));
        }
        return manager;
    }

    /** Builds the notification for the game's current state and posts it under the game id. */
    public void showNotification(VNotification vNotification) {
        GameDownloadModel model = vNotification.getModel();
        // Without a model there is no id or title, so nothing is posted.
        if (model == null) {
            return;
        }
        Context context = VApplication.getInstance();
        android.app.NotificationManager manager = systemManager(context);
        if (manager == null) {
            return;
        }
        NotificationLogInfo logInfo = vNotification.getLogInfo();
        // type stays null without log info, and contentText then returns an empty string.
        String type = logInfo != null ? logInfo.getNotificationType() : null;
        Intent intent = new Intent(context, DownloadCenterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The game id as request code gives each game its own PendingIntent; FLAG_IMMUTABLE is
        // required when targeting API 31 or later.
        PendingIntent contentIntent = PendingIntent.getActivity(context, (int) model.getGameId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The builder taking a channel id exists only from API 26; older versions use the plain
        // constructor.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(model.getGameName())
                .setContentText(contentText(type, vNotification.getType(), model))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        Bitmap icon = VNotificationIconCache.getInstance().getIcon(model.getGameId());
        if (icon != null) {
            builder.setLargeIcon(icon);
        }
        // The int cast keeps only the low 32 bits of the id; cancel must use the same tag and cast
        // to reach this notification.
        manager.notify(CHANNEL_ID, (int) model.getGameId(), builder.build());
        VLog.d(TAG, "show " + type + " for " + model.getGamePackageName());
        if (logInfo != null) {
            logInfo.report("notification_show", model);
        }
    }

    /** Removes the notification of the game; it is keyed by the game id alone. */
    public void cancel(long gameId, String pkgName) {
        android.app.NotificationManager manager = systemManager(VApplication.getInstance());
        if (manager != null) {
            // Same tag and int cast as in showNotification, or the cancel misses the posted
            // notification.
            manager.cancel(CHANNEL_ID, (int) gameId);
        }
    }

    /**
     * Picks the text from the log type string; builderType matters only for download_fail, where
     * 120 gives the storage message. Example: download_pause with progress 42.6 gives Paused at
     * 43%. A null or unknown type gives an empty string.
     */
    private static String contentText(String type, int builderType, GameDownloadModel model) {
        if ("download_pause".equals(type)) {
            return "Paused at " + Math.round(model.getProgress()) + "%";
        }
        if ("download_fail".equals(type)) {
            return builderType == TYPE_NO_SPACE ? "Download failed: not enough storage" : "Download failed";
        }
        if ("install".equals(type)) {
            return "Downloaded, tap to install";
        }
        if ("activate".equals(type)) {
            return "Installed, tap to play";
        }
        return "";
    }
}
