/*
 * Implements the video engine's DataLoaderListener only to log loader activity under the VideoLoad
 * tag. Four callbacks do work: onNotify logs download speed for what == 2, onLogInfo logs the JSON
 * payload, dataLoaderError logs the error, and onTaskProgress logs progress for task type 1. Each
 * of them goes through log, which writes at verbose level. The remaining callbacks return null, an
 * empty string or false, or do nothing, so this listener supplies no checksums, headers, URLs or
 * auth strings.
 */
package com.bd.ad.v.game.center.player;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.FileSizeUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.DataLoaderListener;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.utils.DataLoaderCDNLog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class VideoLoadLogger implements DataLoaderListener {

    /**
     * Read by the PatchProxy guard at the top of each working method; a supported result makes the
     * method return before logging.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public String getCheckSumInfo(String fileKey) {
        return null;
    }

    @Override
    public String apiStringForFetchVideoModel(Map<String, String> params, String vid, Resolution resolution) {
        return "";
    }

    @Override
    public String authStringForFetchVideoModel(String vid, Resolution resolution) {
        return null;
    }

    @Override
    public HashMap<String, String> getCustomHttpHeaders(String url) {
        return null;
    }

    @Override
    public boolean loadLibrary(String name) {
        return false;
    }

    @Override
    public void onNotify(int what, long code, long param, String info) {
        if (PatchProxy.proxy(new Object[]{new Integer(what), new Long(code), new Long(param), info}, this, patchRedirect,
                false, 32763).isSupported) {
            return;
        }

        // Any other what value is ignored.
        if (what == 2) {
            // Reads code as bytes and param as milliseconds: 5,242,880 bytes over 2000 ms gives
            // 5 / 2000 * 1000 = "2.500" MB/s. With float math, a param of 0 prints Infinity or NaN
            // instead of throwing.
            log("数据下载速度：" + String.format(Locale.getDefault(), "%.3f", code / 1024f / 1024f / param * 1000) + "MB/s");
        }
    }

    /**
     * Single output for every message in this class, so a change of level or tag here applies to
     * all of them.
     */
    private void log(String log) {
        if (PatchProxy.proxy(new Object[]{log}, this, patchRedirect, false, 32762).isSupported) {
            return;
        }

        VLog.v("VideoLoad", log);
    }

    @Override
    public void onLogInfo(int what, String logType, JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{new Integer(what), logType, jsonObject}, this, patchRedirect, false, 32764).isSupported) {
            return;
        }

        // what and logType are left out of the message; only the JSON text is logged.
        log("onLogInfo:" + jsonObject.toString());
    }

    @Override
    public void onLogInfoToMonitor(int what, String logType, JSONObject jsonObject) {
    }

    @Override
    public void dataLoaderError(String vid, int errorType, com.ss.ttvideoengine.utils.Error error) {
        if (PatchProxy.proxy(new Object[]{vid, new Integer(errorType), error}, this, patchRedirect, false, 32766).isSupported) {
            return;
        }

        // The error type is logged as its raw int next to the description.
        log("dataLoaderError, videoId=" + vid + ", type=" + errorType + ", error:" + error.description);
    }

    @Override
    public void onNotifyCDNLog(DataLoaderCDNLog dataLoaderCDNLog) {

    }

    @Override
    public void onNotifyCDNLog(JSONObject jsonObject) {

    }

    @Override
    public void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 32765).isSupported) {
            return;
        }

        // Only task type 1 (logged as a playback task) produces a log line; other task types log
        // nothing.
        if (info.mTaskType == 1) {
            String log = "onTaskProgress，播放任务，vid = " + info.mVideoId +
                    "，\n" +
                    "资源总大小：" + FileSizeUtils.formatSize(info.mMediaSize, 3) +
                    "，已缓存大小：" + FileSizeUtils.formatSize(info.mCacheSizeFromZero, 3) +
                    "，缓存文件路径：" + info.mLocalFilePath;

            log(log);
        } else {
            int taskType = info.mTaskType;
        }
    }

    @Override
    public void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress taskLoadProgressInfo) {

    }
}
