/*
 * Keeps an in-memory list of opened games. Each entry is a CTOpenRecordBean that pairs a
 * CTDownloadModel with its last open time, and the list is mirrored in a SharedPreferences file
 * keyed by package name, with the bean's JSON as the value. The list is read from storage once,
 * when the singleton is built, and is sorted newest first after every change. update and delete
 * change memory and storage together. clearAllAsync wipes storage and then uninstalls each game
 * through GameInstallManager, whose uninstall calls delete back into this class.
 */
package com.bd.ad.v.game.center.assist;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.assist.model.CTDownloadModel;
import com.bd.ad.v.game.center.assist.model.CTOpenRecordBean;
import com.bd.ad.v.game.center.common.simple.SimpleObserver;
import com.bd.ad.v.game.center.community.detail.util.JsonUtils;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameCacheManager {
    /**
     * Built eagerly at class load, so the preferences are read the first time the class is used.
     */
    private static GameCacheManager instance = new GameCacheManager();

    private List<CTOpenRecordBean> entries = new ArrayList<>();

    private GameCacheManager() {
        loadEntries();
    }

    private void loadEntries() {
        // Blank or missing values are skipped; every other value is parsed as CTOpenRecordBean
        // JSON.
        for (String packageName : getPreferences().getAll().keySet()) {
            String json = getPreferences().getString(packageName, null);
            if (!TextUtils.isEmpty(json)) {
                entries.add(JsonUtils.fromJson(json, CTOpenRecordBean.class));
            }
        }
        sortEntries();
    }

    private static SharedPreferences getPreferences() {
        return KevaSpAopHook.getSharedPreferences(VApplication.getInstance(), "cp_tool_game_cache", Context.MODE_PRIVATE);
    }

    public static GameCacheManager getInstance() {
        return instance;
    }

    private synchronized void putEntry(CTOpenRecordBean entry) {
        // Matching is by package name, so updating a game that is already listed replaces its old
        // record and time, keeping one entry per package.
        CTOpenRecordBean existing = findByPackage(entry.getDownloadModel().getPackageName2());
        if (existing != null) {
            entries.remove(existing);
        }
        entries.add(entry);

        sortEntries();
    }

    private synchronized CTOpenRecordBean findByPackage(String packageName) {
        CTOpenRecordBean entry = null;

        for (CTOpenRecordBean entryToFind : entries) {
            // TextUtils.equals treats two nulls as equal, and the first match wins.
            if (TextUtils.equals(entryToFind.getDownloadModel().getPackageName2(), packageName)) {
                entry = entryToFind;
                break;
            }
        }

        return entry;
    }

    private synchronized CTOpenRecordBean findById(long id) {
        CTOpenRecordBean entry = null;

        for (CTOpenRecordBean entryToFind : entries) {
            if (id == entryToFind.getDownloadModel().getId()) {
                entry = entryToFind;
                break;
            }
        }

        return entry;
    }

    // Most recently opened first.
    private static int compareByTime(CTOpenRecordBean a, CTOpenRecordBean b) {
        // For last open times 200 and 100, Long.compare(100, 200) is negative, so the entry with
        // time 200 sorts ahead.
        return Long.compare(b.getLastOpenTime(), a.getLastOpenTime());
    }

    private synchronized void sortEntries() {
        Collections.sort(entries, (a, b) -> {
            return compareByTime(a, b);
        });
    }

    public synchronized List<CTDownloadModel> getGames() {
        // Builds a new list in newest-first order, so callers can change it without affecting the
        // cache.
        List<CTDownloadModel> games = new ArrayList<>();

        for (CTOpenRecordBean entry : entries) {
            games.add(entry.getDownloadModel());
        }

        return games;
    }

    public void update(CTDownloadModel download) {
        // Stamps the current time, which puts this game first once putEntry sorts the list.
        CTOpenRecordBean entry = new CTOpenRecordBean(download, System.currentTimeMillis());
        putEntry(entry);

        String json = JsonUtils.toJson(entry);
        // Persisted with apply under the package name, which is the key loadEntries reads back at
        // the next start.
        getPreferences().edit().putString(download.getPackageName2(), json).apply();
    }

    public synchronized void delete(CTDownloadModel download) {
        CTOpenRecordBean entry = findByPackage(download.getPackageName2());
        if (entry != null) {
            entries.remove(entry);
        }
        // The stored key is removed even when no in-memory entry matched.
        getPreferences().edit().remove(download.getPackageName2()).apply();

        sortEntries();
    }

    public void clearAllAsync() {
        try {
            // Nothing is scheduled when the list is already empty, and any error thrown while
            // setting up the stream is swallowed.
            if (entries.isEmpty()) {
                return;
            }

            Observable.create((ObservableOnSubscribe<String>) emitter -> clearAllEntries(emitter))
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SimpleObserver());
        } catch (Throwable e) {
        }
    }

    private void clearAllEntries(ObservableEmitter<String> emitter) {
        // commit writes synchronously, so storage is already cleared before the first uninstall
        // begins.
        getPreferences().edit().clear().commit();

        // Uninstalling removes the entry from the list, so iterate over a copy.
        List<CTOpenRecordBean> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(entries);
        }
        for (CTOpenRecordBean entry : snapshot) {
            GameInstallManager.getInstance().uninstall(entry.getDownloadModel());
        }

        synchronized (this) {
            // The list is emptied after the loop, so any entries added in the meantime are dropped
            // as well.
            entries.clear();
        }

        // Emits a single "success" value to the SimpleObserver and then completes.
        emitter.onNext("success");
        emitter.onComplete();
    }

    public boolean containsPackage(String packageName) {
        return findByPackage(packageName) != null;
    }

    public boolean containsId(long id) {
        return findById(id) != null;
    }
}
