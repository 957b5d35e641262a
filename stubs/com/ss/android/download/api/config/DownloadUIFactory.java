// Stands in for the ad download SDK's UI hook: toasts, confirm dialogs and download notifications.
package com.ss.android.download.api.config;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadAlertDialogInfo;

public interface DownloadUIFactory {
    void showToastWithDuration(int msgTag, Context context, DownloadModel model, String msgText, Drawable img, int duration);

    Dialog showAlertDialog(DownloadAlertDialogInfo info);

    Notification buildNotification(NotificationCompat.Builder builder);
}
