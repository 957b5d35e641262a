/*
 * Loads only the progress columns for a set of download URLs from the downloader table and returns
 * them keyed by the caller's game ids. The query is one OR chain of escaped URL comparisons. Each
 * returned row becomes a LightDownloadInfo, and rows whose URL is not a key in the input map are
 * skipped.
 */
package com.bd.ad.v.game.center.download.init;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.download.DatabaseHelper;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询下载信息的工具类
 */
public class DownloadDbUtil {
    public static ChangeQuickRedirect patchRedirect;
    public static String TAG = "VGame_DownloadDbUtil";

    /**
     * 根据url查询下载信息
     *
     * @param downloadUrlList url和gameId的映射
     * @return gameId和下载信息的关系
     */
    public static Map<Integer, LightDownloadInfo> queryDownloadInfos(Map<String, Integer> downloadUrlList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadUrlList}, null, patchRedirect, true, 16811);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // Null or empty input returns an empty map without opening the database, which also avoids
        // a WHERE clause with no condition.
        if (downloadUrlList == null || downloadUrlList.isEmpty()) {
            return new HashMap<>();
        }
        SQLiteDatabase readableDatabase = DatabaseHelper.getInstance().getReadableDatabase();
        StringBuilder sb = new StringBuilder();
        List<String> urls = new ArrayList<>(downloadUrlList.keySet());
        int urlsSize = urls.size();
        for (int i = 0; i < urlsSize; i++) {
            String url = urls.get(i);
            // sqlEscapeString quotes each value so a URL containing an apostrophe cannot break the
            // statement; e.g. two URLs give url='a' or url='b'.
            sb.append("url=").append(DatabaseUtils.sqlEscapeString(url)).append(" ");
            if (i != (urlsSize - 1)) {
                sb.append("or ");
            }
        }
        //只查询需要的几个字段
        Cursor cursor = readableDatabase.rawQuery("select curBytes,totalBytes,url from downloader where " + sb.toString(), null);
        int count = cursor.getCount();
        // The cursor is closed here because this early return skips the close at the end.
        if (count == 0) {
            //没有查到数据，直接返回
            cursor.close();
            return new HashMap<>();
        }
        VLog.d(TAG, "loadDownloadInfo: 共有下载记录" + count + "条");
        cursor.moveToFirst();
        Map<Integer, LightDownloadInfo> map = new HashMap<>();
        int urlIndex = cursor.getColumnIndex("url");
        do {
            String url = cursor.getString(urlIndex);
            // The match is an exact string lookup; if two rows share a URL, or two URLs map to the
            // same game id, the later row overwrites the earlier entry.
            Integer pair = downloadUrlList.get(url);
            if (pair == null) {
                VLog.w(TAG, "loadDownloadInfo: 没有对应的url,url=" + url);
                // Inside a do-while, continue still evaluates cursor.moveToNext() in the
                // condition, so the loop moves past the unmatched row.
                continue;
            }
            LightDownloadInfo miniDownloadInfo = new LightDownloadInfo(cursor);
            map.put(pair, miniDownloadInfo);
            VLog.d(TAG, "loadDownloadInfo: " + miniDownloadInfo);
        } while (cursor.moveToNext());
        cursor.close();
        return map;
    }
}
