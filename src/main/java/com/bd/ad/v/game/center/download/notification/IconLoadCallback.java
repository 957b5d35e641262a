package com.bd.ad.v.game.center.download.notification;

import android.graphics.Bitmap;

/**
 * Result of loading a game icon for a notification.
 */
public interface IconLoadCallback {
    void onSuccess(Bitmap bitmap);

    void onFail(Throwable throwable);
}
