/*
 * Builds the notification shown while the screen is recorded, with the given text and the app's
 * own icon.
 */
package com.bytedance.ttgame.replay

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * The foreground notification of the screen-recording service.
 */
object NotificationHelper {
    private const val CHANNEL_ID = "screen_record"

    fun createNotification(context: Context, text: String): Notification {
        // From API 26 a notification needs its channel; it is created once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only when missing, so repeated calls keep the name and low
            // importance it was first created with.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Screen record", NotificationManager.IMPORTANCE_LOW)
                )
            }
        }
        // Ongoing, so the user can't swipe it away while recording runs; below API 26 the compat
        // builder ignores the channel id.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentText(text)
            .setSmallIcon(context.applicationInfo.icon)
            .setOngoing(true)
            .build()
    }
}
