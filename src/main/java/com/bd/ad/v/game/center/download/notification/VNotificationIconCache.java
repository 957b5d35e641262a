/*
 * Keeps game icon bitmaps in memory for notifications, keyed by game id, in an LRU cache created
 * with room for 32 entries and shrinkable to 8 by restoreIconSize. loadIcon returns a cached
 * bitmap at once, or requests a 44 dp square bitmap with 12 dp rounded corners from ImageLoader.
 * On success it stores the bitmap with putIcon and then reports to the optional callback.
 * loadIconAsync posts loadIconInternal to the main thread, which calls loadIcon and forwards the
 * outcome to the caller's callback on a CPU executor thread. The single instance is created lazily
 * by getInstance.
 */
package com.bd.ad.v.game.center.download.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.collection.LruCache;

import com.bd.ad.v.game.center.base.imageloader.ImageLoadStateListener;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.appdownloader.AppDownloadUtils;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 通知ICON缓存
 */
public class VNotificationIconCache {
    /**
     * When PatchProxy reports isSupported for a call made with this field, the method returns
     * early, with proxy.result where it has a return value.
     */
    public static ChangeQuickRedirect patchRedirect;
    /* 恢复正常时的缓存容量 */
    private static int iconSize = 8;
    /**
     * volatile, so a thread that sees a non-null value from the double-checked locking in
     * getInstance also sees a fully built object.
     */
    private volatile static VNotificationIconCache instance;
    private IconLruCache<Long, Bitmap> iconCache = null;


    public static VNotificationIconCache getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 16908);
        if (proxy.isSupported) {
            return (VNotificationIconCache) proxy.result;
        }
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (VNotificationIconCache.class) {
                if (instance == null) {
                    instance = new VNotificationIconCache();
                }
            }
        }
        return instance;
    }

    private VNotificationIconCache() {
        // Starts at 32 entries, larger than the normal size of 8 that restoreIconSize sets.
        iconCache = new IconLruCache(32);
    }

    public void restoreIconSize() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16906).isSupported) {
            return;
        }
        VLog.d("VGame_Notification_IconCache", "resizeToNormal");
        iconCache.resize(iconSize);
    }


    //获取游戏Icon
    public Bitmap getIcon(long game_id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(game_id)}, this, patchRedirect, false, 16910);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        // Returns null on a miss. A hit also marks the entry as most recently used, which delays
        // its eviction.
        return iconCache.get(game_id);
    }

    //缓存游戏Icon
    public void putIcon(long game_id, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{new Long(game_id), bitmap}, this, patchRedirect, false, 16907).isSupported) {
            return;
        }
        // LruCache.put throws NullPointerException for a null value, so a null bitmap cannot be
        // stored. It replaces any earlier icon for the same game id.
        iconCache.put(game_id, bitmap);
    }

    private CopyOnWriteArrayList<Long> loadedIds = null;

    {
        loadedIds = new CopyOnWriteArrayList();
    }


    public void loadIconAsync(long game_id, String pkgName, String iconUrl, boolean preload, IconLoadCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Long(game_id), pkgName, iconUrl, new Byte(preload ? (byte) 1 : (byte) 0), callback}, this, patchRedirect, false, 16912).isSupported) {
            return;
        }
        VLog.d("VGame_Notification_IconCache", "loadIconAsync==>" + pkgName);
        // Returns at once; the actual work starts on the main thread after the post runs.
        MainThreadHandler.getHandler().post(() -> loadIconInternal(game_id, pkgName, iconUrl, preload, callback));
    }


    private void loadIconInternal(long game_id, String pkgName, String iconUrl, boolean preload, IconLoadCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Long(game_id), pkgName, iconUrl, new Byte(preload ? (byte) 1 : (byte) 0), callback}, this, patchRedirect, false, 16909).isSupported) {
            return;
        }
        // Wraps the caller's callback. Both outcomes are logged, then forwarded on a CPU executor
        // thread, so the caller's callback never runs on the thread that finished the load. When
        // the caller passed null, they are only logged.
        loadIcon(game_id, pkgName, iconUrl, preload, new IconLoadCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (PatchProxy.proxy(new Object[]{bitmap}, this, patchRedirect, false, 16901).isSupported) {
                    return;
                }
                VLog.d("VGame_Notification_IconCache", "loadIconAsync==>" + pkgName + ",onLoadSuccess");
                if (callback != null) {
                    VThreadExecutor.obtainCPUExecutor("NotificationIconCache.loadIconAsync").execute(() -> notifySuccess(callback, bitmap));
                }
            }

            private static void notifySuccess(IconLoadCallback i, Bitmap t) {
                if (PatchProxy.proxy(new Object[]{i, t}, null, patchRedirect, true, 16898).isSupported) {
                    return;
                }
                i.onSuccess(t);
            }

            @Override
            public void onFail(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, patchRedirect, false, 16899).isSupported) {
                    return;
                }
                VLog.d("VGame_Notification_IconCache", "loadIconAsync==>" + pkgName + ",onLoadFail");
                if (callback != null) {
                    VThreadExecutor.obtainCPUExecutor("NotificationIconCache.loadIconAsync").execute(() -> notifyFail(callback, throwable));
                }
            }

            private static void notifyFail(IconLoadCallback i, Throwable t) {
                if (PatchProxy.proxy(new Object[]{i, t}, null, patchRedirect, true, 16900).isSupported) {
                    return;
                }
                i.onFail(t);
            }
        });
    }

    public void loadIcon(long game_id, String pkgName, String iconUrl, boolean preload, IconLoadCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Long(game_id), pkgName, iconUrl, new Byte(preload ? (byte) 1 : (byte) 0), callback}, this, patchRedirect, false, 16911).isSupported) {
            return;
        }
        // A null or empty URL fails immediately, before the cache is checked, so even a cached
        // icon is not returned when the URL is missing.
        if (TextUtils.isEmpty(iconUrl)) {
            if (callback != null) {
                callback.onFail(new Exception("iconUrl=null"));
            }
            return;
        }
        // On a cache hit, the callback runs on the calling thread and no image request is made.
        Bitmap bitmap = getIcon(game_id);
        if (bitmap != null) {
            if (callback != null) {
                callback.onSuccess(bitmap);
            }
            return;
        }
        // The size is 44 dp converted to pixels; for example, at a density of 3.0 this gives 132,
        // used for both width and height.
        int iconSize1 = AppDownloadUtils.dp2px(DownloadComponentManager.getAppContext(), 44);
        ImageLoader.requestWith(GlobalApplicationHolder.get()).asBitmap().override(iconSize1, iconSize1).load((Object) iconUrl).roundedCorners(DensityUtils.dp2px(12.0F)).listener(new ImageLoadStateListener() {
            public static ChangeQuickRedirect patchRedirect;
            // Set in onLoadStarted and used only to log how long the load took.
            private long startTime = 0L;

            @Override
            public boolean onLoadSuccess(Object resource) {
                return handleLoadSuccess((Bitmap) resource);
            }

            @Override
            public void onLoadStarted() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16904).isSupported) {
                    return;
                }
                this.startTime = System.currentTimeMillis();
            }

            // The bitmap is cached before the callback runs, so callback code that calls getIcon
            // finds it.
            public boolean handleLoadSuccess(Bitmap res) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{res}, this, patchRedirect, false, 16902);
                if (proxy.isSupported) {
                    return (boolean) proxy.result;
                }
                long cost = System.currentTimeMillis() - startTime;
                VLog.d("VGame_Notification_IconCache", "onLoadSuccess: " + pkgName + ",cost=" + cost);
                //把游戏Icon放到内存缓存
                putIcon(game_id, res);
                if (callback != null) {
                    callback.onSuccess(res);
                }
                // preload only affects this log line.
                if (preload) {
                    VLog.d("VGame_Notification_IconCache", "onLoadSuccess: " + pkgName + ",preLoadIcon");
                }
                return true;
            }

            @Override
            public boolean onLoadFail(Throwable throwable) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{throwable}, this, patchRedirect, false, 16903);
                if (proxy.isSupported) {
                    return (boolean) proxy.result;
                }
                // Failures are not cached, so a later call for the same game id makes a new
                // request.
                long cost = System.currentTimeMillis() - startTime;
                VLog.d("VGame_Notification_IconCache", "onLoadFail: " + pkgName + ",cost=" + cost);
                if (callback != null) {
                    callback.onFail(throwable);
                }
                return true;
            }

            @Override
            public void onLoadClear(Drawable placeholder) {
                if (PatchProxy.proxy(new Object[]{placeholder}, this, patchRedirect, false, 16905).isSupported) {
                    return;
                }
                // Only logged; any cached bitmap for the game stays in iconCache.
                VLog.d("VGame_Notification_IconCache", "onLoadClear: " + pkgName);
            }
        }).submit();
    }

    /**
     * Adds no behaviour to androidx LruCache; eviction and resizing come from the base class.
     */
    private static class IconLruCache<K, T> extends LruCache<K, T> {
        public IconLruCache(int maxSize) {
            super(maxSize);
        }
    }
}
