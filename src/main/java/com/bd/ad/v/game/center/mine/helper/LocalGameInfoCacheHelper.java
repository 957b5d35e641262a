/*
 * Keeps a last-play time for each package opened without a download record, drops entries when
 * GameTaskManager reports a delete, and stores the map in CacheStore under "LocalGameInfoCache".
 * The private constructor, reached once through getInstance, registers for EventBus and download
 * callbacks and starts loadCache. loadCache reads the stored map off the main thread and merges it
 * back on the main thread. Until that merge ends, cacheLoaded is false: saves are only marked
 * pending, and deletes are recorded in deletedBeforeLoad so their stored entries are not restored.
 * After the merge, each change that adds or removes an entry writes a snapshot of the map on an IO
 * executor.
 */
package com.bd.ad.v.game.center.mine.helper;

import android.os.Looper;
import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.CacheStore;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.event.game.GameOpenEvent;
import com.bd.ad.v.game.center.mine.bean.LocalGameInfo;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocalGameInfoCacheHelper implements DownloadStatusListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile LocalGameInfoCacheHelper instance;

    /**
     * The first call builds the helper, which registers its listeners and starts loading; later
     * calls return the same object.
     */
    public static LocalGameInfoCacheHelper getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26478);
        if (proxy.isSupported) return (LocalGameInfoCacheHelper) proxy.result;
        if (instance == null) {
            synchronized (LocalGameInfoCacheHelper.class) {
                if (instance == null) {
                    instance = new LocalGameInfoCacheHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A static map shared by all instances. Events and the load merge change it on the main
     * thread, and saveCache passes a copy of it to the IO executor to write.
     */
    private static HashMap<String, LocalGameInfo> localGameInfoMap = new HashMap<>();
    /**
     * Stays false until the stored cache is merged or the read fails. Until then saveCache only
     * marks a save as pending, so a save from a partly filled map cannot overwrite the stored entries.
     */
    private static boolean cacheLoaded = false;
    /**
     * Set when saveCache runs before loading has finished; readCache checks it after the merge so
     * that those earlier changes are written.
     */
    private static boolean savePending = false;
    /**
     * Package names deleted while cacheLoaded is false; readCache leaves their stored entries out
     * of the merged map.
     */
    private static Set<String> deletedBeforeLoad = new HashSet<>();

    /**
     * Listeners are registered before loadCache, so events can change the map while the stored
     * copy is still being read; the merge in readCache is built to allow for that.
     */
    private LocalGameInfoCacheHelper() {
        EventBus.getDefault().register(this);
        GameTaskManager.getInstance().addStatusListener(this);
        loadCache();
    }

    @Subscribe
    public void onGameOpenEvent(GameOpenEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26481).isSupported) {
            return;
        }

        String packageName = event.packageName;
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        //下载的游戏不需要缓存上次玩游戏的时间
        if (GameModelManager.getInstance().hasGame(event.gameId)) {
            return;
        }

        // Reuses an existing entry, so any other LocalGameInfo fields are kept and only the
        // last-play time is replaced.
        LocalGameInfo localGameInfo = localGameInfoMap.get(packageName);
        if (localGameInfo == null) {
            localGameInfo = new LocalGameInfo();
        }
        localGameInfo.setLastPlayTime(System.currentTimeMillis());
        localGameInfoMap.put(packageName, localGameInfo);

        // Before the stored cache is merged, this only sets savePending.
        saveCache();
    }


    @Override
    public void onDelete(final GameShortInfo gameInfo) {
        if (PatchProxy.proxy(new Object[]{gameInfo}, this, changeQuickRedirect, false, 26477).isSupported) {
            return;
        }

        String packageName = gameInfo.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        // The entry is always removed from memory; before loading ends the name is also recorded,
        // and even with no entry in memory readCache then sets needSave for it. Deleting a package
        // that has no entry after loading writes nothing.
        LocalGameInfo localGameInfo = localGameInfoMap.remove(packageName);
        if (!cacheLoaded) {
            deletedBeforeLoad.add(packageName);
        }
        if (localGameInfo != null) {
            saveCache();
        }
    }

    private void loadCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26479).isSupported) {
            return;
        }

        // On the main thread the read moves to the IO executor named cache_local_game_info, the
        // same name saveCache uses; on any other thread it runs inline.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            VThreadExecutor.obtainIOExecutor("cache_local_game_info").execute(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26474).isSupported) {
                        return;
                    }

                    readCache();
                }
            });
        } else {
            readCache();
        }
    }

    private void readCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26483).isSupported) {
            return;
        }

        try {
            // The local variable is the stored map and shadows the static field, which is written
            // below through the class name; the cast throws if the stored value is not a HashMap,
            // and the catch then ends loading with nothing merged.
            final Map<String, LocalGameInfo> localGameInfoMap = (HashMap<String, LocalGameInfo>) CacheStore.getInstance(VApplication.getContext()).get("LocalGameInfoCache");
            // The merge is posted to the main thread, the thread the field comment above names for
            // changes to the shared map.
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26475).isSupported) {
                        return;
                    }

                    boolean needSave = false;
                    if (localGameInfoMap != null) {
                        Set<String> keySet = localGameInfoMap.keySet();
                        // For each stored key: if memory lacks it and it was deleted before load,
                        // it is dropped and needSave forces a rewrite; if memory lacks it
                        // otherwise, a non-null stored entry is restored; if memory already has
                        // it, the in-memory entry stays and needSave is set. For example, stored
                        // {a, b}, memory {b} and deleted {c} gives memory {a, b} with b's
                        // in-memory value, and a save.
                        for (String key : keySet) {
                            LocalGameInfo localGameInfo = localGameInfoMap.get(key);
                            if (!LocalGameInfoCacheHelper.localGameInfoMap.containsKey(key)) {
                                if (deletedBeforeLoad.contains(key)) {
                                    needSave = true;
                                } else if (localGameInfo != null) {
                                    LocalGameInfoCacheHelper.localGameInfoMap.put(key, localGameInfo);
                                }
                            } else {
                                needSave = true;
                            }
                            VLog.d("LocalGameInfoCacheHelper", "packageName:" + key + ",localGameInfo:" + localGameInfo);
                        }
                    }
                    // Set before saveCache below so that the call writes instead of only marking
                    // the save pending again.
                    cacheLoaded = true;
                    if (needSave || savePending) {
                        saveCache();
                    }
                }
            });
        } catch (Exception e) {
            // A failed read still ends loading, so later saves write the in-memory map over what
            // was stored.
            cacheLoaded = true;
            VLog.e("LocalGameInfoCacheHelper", "run: " + e);
        }
    }

    private void saveCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26482).isSupported) {
            return;
        }

        if (!cacheLoaded) {
            savePending = true;
            return;
        }
        // The copy is made on the calling thread so later changes to the shared map cannot alter
        // what the IO task writes; the copy is shallow, so the LocalGameInfo objects are shared.
        final HashMap<String, LocalGameInfo> snapshot = new HashMap<>(localGameInfoMap);
        VThreadExecutor.obtainIOExecutor("cache_local_game_info").execute(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26476).isSupported) {
                    return;
                }

                try {
                    // A failed write is only logged; the in-memory map is unchanged.
                    CacheStore.getInstance(VApplication.getContext()).put("LocalGameInfoCache", snapshot);
                } catch (Exception e) {
                    VLog.e("LocalGameInfoCacheHelper", "run: " + e);
                }
            }
        });
    }
}
