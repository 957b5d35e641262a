// Stands in for the download engine's task database: table "downloader" in downloader.db, one row a task id.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadStore extends SQLiteOpenHelper {
    public static final String DB_NAME = "downloader.db";
    public static final String TABLE = "downloader";
    private static volatile DownloadStore instance;

    private DownloadStore(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static DownloadStore getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadStore.class) {
                if (instance == null) {
                    instance = new DownloadStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, url TEXT, name TEXT, savePath TEXT,"
                + " title TEXT, packageName TEXT, iconUrl TEXT, mimeType TEXT, md5 TEXT, status INTEGER,"
                + " curBytes INTEGER, totalBytes INTEGER, downloadTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    // Store errors are logged only, so a broken database never stops a download.
    public void save(DownloadInfo info) {
        try {
            getWritableDatabase().insertWithOnConflict(TABLE, null, info.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
        } catch (RuntimeException e) {
            Log.w("DownloadStore", "save " + info.getId(), e);
        }
    }

    public void delete(int id) {
        try {
            getWritableDatabase().delete(TABLE, "_id=?", new String[]{String.valueOf(id)});
        } catch (RuntimeException e) {
            Log.w("DownloadStore", "delete " + id, e);
        }
    }

    public List<DownloadInfo> query(String where, String... args) {
        List<DownloadInfo> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, where, args, null, null, null)) {
            while (c.moveToNext()) {
                list.add(new DownloadInfo(c));
            }
        } catch (RuntimeException e) {
            Log.w("DownloadStore", "query " + where, e);
        }
        return list;
    }
}
