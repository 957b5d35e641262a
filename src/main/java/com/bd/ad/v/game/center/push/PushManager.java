package com.bd.ad.v.game.center.push;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/**
 * Push set-up in the main process: the notification channel that push messages are posted on.
 * Opening a push goes through DeepLinkActivity.
 */
public class PushManager {
    public static final String CHANNEL_ID = "push";
    private static final String CHANNEL_NAME = "推送消息";

    public static void init(Application application) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = application.getSystemService(NotificationManager.class);
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
