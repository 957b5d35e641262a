// Stand-in for the video engine's data-loader listener.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.DataLoaderCDNLog;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public interface DataLoaderListener {
    String getCheckSumInfo(String fileKey);

    String apiStringForFetchVideoModel(Map<String, String> params, String vid, Resolution resolution);

    String authStringForFetchVideoModel(String vid, Resolution resolution);

    HashMap<String, String> getCustomHttpHeaders(String url);

    boolean loadLibrary(String name);

    void onNotify(int what, long code, long param, String info);

    void onLogInfo(int what, String logType, JSONObject log);

    void onLogInfoToMonitor(int what, String logType, JSONObject log);

    void dataLoaderError(String vid, int errorType, Error error);

    void onNotifyCDNLog(DataLoaderCDNLog log);

    void onNotifyCDNLog(JSONObject log);

    void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo info);

    void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress progress);
}
