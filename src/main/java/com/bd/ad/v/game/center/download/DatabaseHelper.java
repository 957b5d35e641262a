/*
 * Wraps the download engine's DownloadStore in one lazily made process-wide instance, giving read
 * access to its database and a delete by URL.
 */
package com.bd.ad.v.game.center.download;

import android.database.sqlite.SQLiteDatabase;

import com.bd.ad.v.game.center.VApplication;
import com.ss.android.socialbase.downloader.downloader.DownloadStore;

/**
 * Access to the download engine's task database (downloader.db, table downloader).
 */
public class DatabaseHelper {
    private static volatile DatabaseHelper instance;

    private final DownloadStore store;

    private DatabaseHelper() {
        store = DownloadStore.getInstance(VApplication.getInstance());
    }

    public static DatabaseHelper getInstance() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper();
                }
            }
        }
        return instance;
    }

    public SQLiteDatabase getReadableDatabase() {
        return store.getReadableDatabase();
    }

    /**
     * Removes every task row of the given download url.
     */
    public int delete(String url) {
        // A null url deletes nothing and returns 0 without opening the database; otherwise the
        // count of removed rows is returned.
        if (url == null) {
            return 0;
        }
        return store.getWritableDatabase().delete(DownloadStore.TABLE, "url=?", new String[]{url});
    }
}
