// Stands in for the app downloader's icon cache for download notifications, keyed by task id.
package com.ss.android.socialbase.appdownloader.notification;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.socialbase.downloader.network.OkHttpDownloadConnection;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NotificationIconCache {
    private static final NotificationIconCache INSTANCE = new NotificationIconCache();
    private final Map<Integer, Bitmap> icons = new ConcurrentHashMap<>();

    public static NotificationIconCache inst() {
        return INSTANCE;
    }

    public Bitmap getAppIconByInfoId(int infoId) {
        return icons.get(infoId);
    }

    // Fetches the icon on a background thread and caches it under the task id.
    public void parseAndCacheIcon(int infoId, String iconUrl) {
        if (TextUtils.isEmpty(iconUrl) || icons.containsKey(infoId)) {
            return;
        }
        new Thread(() -> {
            OkHttpDownloadConnection c = null;
            try {
                c = OkHttpDownloadConnection.open(iconUrl, null, false, null);
                try (InputStream in = c.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        icons.put(infoId, bitmap);
                    }
                }
            } catch (Exception e) {
                Log.w("NotificationIconCache", "icon " + iconUrl, e);
            } finally {
                if (c != null) {
                    c.end();
                }
            }
        }, "NotificationIconCache").start();
    }
}
