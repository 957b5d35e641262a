/*
 * Static entry points that send app-log events in two ways. The Bundle and JSONObject methods hand
 * prepared params to AppLogManager.onEventV3, while the feed, ranking and video methods build each
 * event with EventTracker's builder and send() it. The game_show methods take the first path, and
 * a GameLogInfo reaches it through its toBundle() output.
 */
package com.bd.ad.v.game.center.applog;

import android.os.Bundle;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.event.EventTracker;

import org.json.JSONObject;

import java.util.Map;

/**
 * Events about games shown in lists and feeds, the home feed itself and page-level actions.
 */
public class GameLogReporter {

    /**
     * Every Bundle-based method here ends in this call, and params are passed on as given, null
     * included.
     */
    public static void onEvent(String event, Bundle params) {
        AppLogManager.getInstance().onEventV3(event, params);
    }

    public static void reportEvent(String event, Bundle params) {
        onEvent(event, params);
    }

    public static void reportEvent(String event, JSONObject params) {
        // A null JSONObject is replaced with an empty one before the call.
        AppLogManager.getInstance().onEventV3(event, params == null ? new JSONObject() : params);
    }

    /** Sends at once, for events written as a page goes away. */
    public static void reportEventNow(String event, Bundle params) {
        onEvent(event, params);
    }

    public static void report(String event, Bundle params) {
        onEvent(event, params);
    }

    public static void report(String event, JSONObject params) {
        reportEvent(event, params);
    }

    /** A game_show built elsewhere. */
    public static void report(Bundle params) {
        reportGameShow(params);
    }

    /** Copies extras into bundle; keys already there are overwritten. */
    public static void putExtras(Map<String, String> extras, Bundle bundle) {
        // If either side is null this does nothing. Entries are written as strings, null values
        // included.
        if (extras == null || bundle == null) {
            return;
        }
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
    }

    public static void reportGameShow(GameLogInfo logInfo) {
        // A null log info sends nothing, whereas the Bundle overload sends whatever it receives.
        if (logInfo != null) {
            reportGameShow(logInfo.toBundle());
        }
    }

    public static void reportGameShow(Bundle params) {
        onEvent("game_show", params);
    }

    public static void reportScrollDepth(String depth) {
        EventTracker.builder().event("page_scroll_depth").put("depth", depth).send();
    }

    public static void reportTabShow() {
        EventTracker.builder().event("ranking_tab_show").send();
    }

    public static void reportPageShow() {
        EventTracker.builder().event("ranking_page_show").send();
    }

    public static void reportHomeResume() {
        EventTracker.builder().event("home_resume").send();
    }

    public static void reportHomeRequest(String tabType) {
        EventTracker.builder().event("home_feed_request").put("tab_type", tabType).send();
    }

    /**
     * Shares the event name home_feed_request with reportHomeRequest; the two are told apart by
     * the action or tab_type key.
     */
    public static void logFeedRequest(String action) {
        EventTracker.builder().event("home_feed_request").put("action", action).send();
    }

    public static void reportMaxPosition(int maxPosition) {
        EventTracker.builder().event("home_feed_max_position").put("max_position", maxPosition).send();
    }

    public static void reportPlayDuration(long playTime, long cardId, int finishType, String cardTitle, long gameId,
                                          String gameName, String packageName, String videoId,
                                          Map<String, String> reports) {
        // Numbers go in with their own types, and the reports map is added after the fixed fields
        // through putAll.
        EventTracker.EventBuilder builder = EventTracker.builder().event("video_play_duration")
                .put("duration", playTime).put("card_id", cardId).put("finish_type", finishType)
                .put("card_title", cardTitle).put("game_id", gameId).put("game_name", gameName)
                .put("pkg_name", packageName).put("video_id", videoId);
        if (reports != null) {
            builder.putAll(reports);
        }
        builder.send();
    }

    /** The outcome of resolving a dynamic route from the server. */
    public static void reportDynamicRouter(String source, Object logContext, String category, String fallbackUrl,
                                           String label, String extra, String destinationUrl, String result,
                                           String failMsg, String failCode) {
        // logContext is sent as its String.valueOf text, or as null when absent.
        EventTracker.builder().event("dynamic_router_result").put("source", source)
                .put("log_context", logContext == null ? null : String.valueOf(logContext))
                .put("category", category).put("fallback_url", fallbackUrl).put("label", label)
                .put("extra", extra).put("destination_url", destinationUrl).put("result", result)
                .put("fail_msg", failMsg).put("fail_code", failCode).send();
    }
}
