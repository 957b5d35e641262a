/*
 * Holds the downloaded and total byte counts of one downloader row, read from a cursor already
 * positioned on that row. Column positions are looked up by name and cached in static fields
 * shared by every instance.
 */
package com.bd.ad.v.game.center.download.init;

import android.database.Cursor;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 轻量级的DownloadInfo，只包含必要的值
 */
public class LightDownloadInfo {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared across instances and cursors, so later cursors must place the columns at the same
     * positions; -1 means the column has not been found yet.
     */
    private static int curBytesIndex = -1;
    private static int totalBytesIndex = -1;

    //当前下载的进度
    private AtomicLong curBytes;
    //下载的总大小
    private long totalBytes;

    public LightDownloadInfo(Cursor cursor) {
        // A null cursor leaves curBytes null and totalBytes 0, and getCurBytes then reports 0.
        if (cursor == null) return;
        try {
            if (curBytesIndex == -1) {
                curBytesIndex = cursor.getColumnIndex("curBytes");
            }
            if (curBytesIndex != -1) {
                this.curBytes = new AtomicLong(cursor.getLong(curBytesIndex));
            } else {
                // A missing column gives a progress of 0 instead of a null counter.
                this.curBytes = new AtomicLong(0);
            }

            if (totalBytesIndex == -1) {
                totalBytesIndex = cursor.getColumnIndex("totalBytes");
            }
            if (totalBytesIndex != -1) {
                this.totalBytes = cursor.getLong(totalBytesIndex);
            }
        } catch (Exception e) {
            // A read failure is only printed, so the object can be left partly filled, e.g.
            // curBytes set while totalBytes is still 0.
            e.printStackTrace();
        }
    }

    public long getCurBytes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16823);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (curBytes != null) {
            return curBytes.get();
        } else {
            return 0;
        }
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16822);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "LightDownloadInfo{" +
                "curBytes=" + curBytes +
                ", totalBytes='" + totalBytes + '\'' +
                '}';
    }
}
