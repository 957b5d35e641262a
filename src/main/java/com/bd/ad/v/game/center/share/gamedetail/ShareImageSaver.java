/*
 * Saves a bitmap to the photo album on a new thread for each call and reports the result on the
 * main thread.
 */
package com.bd.ad.v.game.center.share.gamedetail;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

/**
 * Saves a share picture to the photo album off the main thread; the result comes back on it.
 */
public class ShareImageSaver {

    public interface Callback {
        void onResult(boolean success);
    }

    public static void saveToAlbum(Bitmap bitmap, Callback callback) {
        // The handler is bound to the main looper, so the callback runs on the main thread
        // whichever thread calls this.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success = false;
            if (bitmap != null) {
                try {
                    ContentResolver resolver = GlobalApplicationHolder.get().getContentResolver();
                    String title = "share_" + System.currentTimeMillis();
                    // insertImage returns null when the insert fails, and any exception leaves
                    // success false, as does a null bitmap. The title comes from the current time
                    // in milliseconds, so two saves in the same millisecond get the same title.
                    success = MediaStore.Images.Media.insertImage(resolver, bitmap, title, title) != null;
                } catch (Exception e) {
                    VLog.e("ShareImageSaver", "save failed", e);
                }
            }
            final boolean result = success;
            if (callback != null) {
                main.post(() -> callback.onResult(result));
            }
        }, "share-image-saver").start();
    }
}
