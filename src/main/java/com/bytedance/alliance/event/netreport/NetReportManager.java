/*
 * Singleton that uploads stored events from EventStore in batches to the keep-alive endpoint.
 * scheduleReport starts a normal cycle: a runnable on the push thread sends message 1, delayed by
 * intervalSeconds, and handleMsg then runs reportEvents(false) after a further delay taken from
 * the message's arg1. reportEvents sends up to batchSize valid events and deletes their ids only
 * if the server answers "success". A full batch triggers another normal cycle. A failed normal
 * report triggers one direct retry, and a failed retry schedules nothing more. Both limits are
 * static, read from settings when first needed, and shared by every call.
 */
package com.bytedance.alliance.event.netreport;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.bytedance.alliance.base.AllianceLogger;
import com.bytedance.alliance.base.EventStore;
import com.bytedance.alliance.config.AllianceConfig;
import com.bytedance.alliance.core.AllianceUrls;
import com.bytedance.alliance.utils.AllianceStats;
import com.bytedance.alliance.utils.AllianceUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.message.PushThreadHandlerManager;
import com.ss.android.message.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class aims to report events from {@link EventStore}
 */
public class NetReportManager implements WeakHandler.IHandler {

    private static volatile NetReportManager instance;

    private WeakHandler handler;
    private Context context;

    /**
     * Both values stay at -1 until first use; any value of zero or less makes the next use reload
     * it from settings.
     */
    private static int batchSize = -1;
    private static int intervalSeconds = -1;

    private NetReportManager(Context context) {
        // The WeakHandler runs on the push thread's looper, so handleMsg and the delayed runnables
        // all run on that thread.
        this.handler = new WeakHandler(PushThreadHandlerManager.inst().getLooper(), this);
        this.context = context;
    }

    public static NetReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NetReportManager.class) {
                if (instance == null) {
                    // Only the first caller's application context is kept; context arguments
                    // passed later are ignored.
                    instance = new NetReportManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 对外接口，用作触发上报的起始方法
     */
    public void scheduleReport() {
        scheduleReportAfter(false, 0);
    }

    public void scheduleReportAfter(final boolean isRetry, final int delaySeconds) {
        if (!isRetry) {
            // A normal request is dropped while a report message is still queued, so repeated
            // scheduleReport calls do not stack up.
            if (handler.hasMessages(1)) {
                return;
            }
            PushThreadHandlerManager.inst().postRunnable(new Runnable() {
                @Override
                public void run() {
                    Message message = Message.obtain(handler, 1);
                    message.arg1 = delaySeconds;
                    if (intervalSeconds <= 0) {
                        intervalSeconds = AllianceConfig.getInstance().getSettingsProvider().getSettings(context).getReportIntervalSeconds();
                    }
                    // The scheduled report fires intervalSeconds plus the requested delay after this
                    // runnable executes.
                    handler.sendMessageDelayed(message, TimeUnit.SECONDS.toMillis(intervalSeconds));
                }
            });
        } else {
            // A retry skips the message and calls reportEvents(true) directly after delaySeconds.
            PushThreadHandlerManager.inst().postRunnable(new Runnable() {
                @Override
                public void run() {
                    reportEvents(true);
                }
            }, TimeUnit.SECONDS.toMillis(delaySeconds));
        }
    }

    /**
     * 批量上报
     */
    private void reportEvents(boolean isRetry) {
        // Loaded lazily so that settings are read only when a report actually runs.
        if (batchSize <= 0) {
            batchSize = AllianceConfig.getInstance().getSettingsProvider().getSettings(context).getReportBatchSize();
        }
        JSONArray events = null;
        try {
            events = EventStore.getInstance(context).getEvents(batchSize);
        } catch (Throwable e) {
            AllianceLogger.log("BDAlliance", "getEventsWithId error", e);
        }
        if (events != null && events.length() > 0) {
            JSONArray jsonArray = new JSONArray();
            List<Long> ids = new ArrayList<>();
            int length = events.length();
            // A batch that fills batchSize suggests more events remain; for example, 20 fetched
            // with a batchSize of 20 sets hasMore.
            boolean hasMore = length >= batchSize;
            try {
                for (int i = 0; i < length; i++) {
                    JSONObject eventObj = events.getJSONObject(i);
                    if (eventObj != null) {
                        long id = eventObj.optLong("_id");
                        String event = eventObj.optString("event");
                        JSONObject params = eventObj.optJSONObject("params");
                        // Entries with an empty event name or no params are left out of the upload
                        // and their ids are not collected, so they are never deleted here.
                        if (!TextUtils.isEmpty(event) && params != null) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("event", event);
                            jsonObject.put("params", params);
                            jsonArray.put(jsonObject);
                            ids.add(id);
                        }
                    }
                }
                String url = ToolUtils.addUrlParam(AllianceUrls.buildUrl("/cloudpush/promotion/keep_alive/"),
                        AllianceUtils.getCommonParams(context, 2));
                AllianceLogger.log("BDAlliance",
                        "report hasMore=" + hasMore + ", isRetry=" + isRetry + ", report size = " + events.length() + ", ids=" + ids.toString());
                Pair<String, Throwable> pair = AllianceUtils.postJson(url, jsonArray.toString());
                String response = pair.first;
                Throwable e = pair.second;
                // A transport error is recorded in the stats, but any response returned with it is
                // still checked below.
                if (e != null) {
                    AllianceStats.record(context, "failed", Log.getStackTraceString(e));
                }
                if (!TextUtils.isEmpty(response)) {
                    JSONObject respObj = new JSONObject(response);
                    String message = respObj.optString("message", "response.message is empty");
                    // Only the exact message "success" counts as delivered; a missing message
                    // field becomes a placeholder text that fails this test.
                    if ("success".equals(message)) {
                        for (long id : ids) {
                            EventStore.getInstance(context).deleteEvent(id);
                        }
                        // With intervalSeconds of 60, the next batch runs about 120 s later: 60 s
                        // for the message delay plus 60 s from arg1 in handleMsg.
                        if (hasMore) {
                            scheduleReportAfter(false, intervalSeconds);
                        }
                    } else if (!isRetry) {
                        scheduleReportAfter(true, intervalSeconds);
                    }

                } else if (!isRetry) {
                    scheduleReportAfter(true, intervalSeconds);
                }

            } catch (Throwable e) {
                AllianceLogger.log("BDAlliance", "report error", e);
                AllianceStats.record(context, "failed", Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg != null && 1 == msg.what) {
            // arg1 carries the delay in seconds that scheduleReportAfter set; a value of 0 runs
            // the report right away.
            final long delayMillis = TimeUnit.SECONDS.toMillis(msg.arg1);
            PushThreadHandlerManager.inst().postRunnable(new Runnable() {
                @Override
                public void run() {
                    reportEvents(false);
                }
            }, delayMillis);
        }
    }
}
