/*
 * Runs as a started foreground service that shows a notification whose tap opens MainActivity.
 * onStartCommand takes an optional "content" extra as the text and ensures the
 * "keep_lb_live_default" channel exists on Oreo and later. It then calls startForeground and
 * returns START_STICKY. onDestroy cancels the notification under the same id, and stopKeepAlive
 * stops the service through the application context.
 */
package com.bd.ad.v.game.center.keep.alive.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.utils.Constants;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class BhLbServices extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept across start commands, so an intent without "content" reuses the last non-empty text.
     */
    private String notificationContent = Constants.DEFAULT_NOTIFICATION_CONTENT;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and only works as a started service.
        return null;
    }

    public static void stopKeepAlive() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10924).isSupported) {
            return;
        }
        VLog.d("BhLbServices", " stop KeepAlive");
        // Any Throwable from stopService is caught and printed, so callers never see a failure.
        try {
            Intent intent = new Intent(VApplication.getInstance(), BhLbServices.class);
            VApplication.getInstance().stopService(intent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 10925);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // A null intent, for example when the system restarts a sticky service, leaves the method
        // without calling startForeground.
        if (intent == null) {
            VLog.e("BhLbServices", "非法的intent，return");
            return START_NOT_STICKY;
        }
        Application application = VApplication.getInstance();

        String content = intent.getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            notificationContent = content;
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and replaces its
        // extras with the current text.
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, createMainActivityIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(application, "keep_lb_live_default")
                .setContentTitle(Constants.NOTIFICATION_TITLE)
                .setContentText(notificationContent)
                .setSmallIcon(R.drawable.mz_push_notification_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(application.getResources(), R.mipmap.v_icon))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationContent).setBigContentTitle(Constants.NOTIFICATION_TITLE))
                .build();

        NotificationManagerCompat manager = NotificationManagerCompat.from(application);
        // NotificationManagerCompat returns null below Oreo, so the version check keeps the
        // NotificationChannel constructor off older systems.
        NotificationChannel existingChannel = manager.getNotificationChannel("keep_lb_live_default");
        if (existingChannel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("keep_lb_live_default", "Default",
                    NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        // The id 47802 must match the one onDestroy cancels.
        startForeground(47802, notification);
        return START_STICKY;

    }

    private Intent createMainActivityIntent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10923);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(Constants.EXTRA_NOTIFICATION_CONTENT, notificationContent);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10922).isSupported) {
            return;
        }
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(47802);
        }
        VLog.d("BhLbServices", "BhLbServices---->onDestroy，前台service被杀死");
    }
}
