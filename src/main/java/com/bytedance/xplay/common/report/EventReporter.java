/*
 * Turns session milestones of cloud game play into monitoring events: each public method builds
 * one MonitorEvent with a fixed name, attaches categories, metrics and extras, and sends it.
 * Static fields hold timestamps. baseTime, set by reportSolutionInit, is the zero point that most
 * event_time metrics are measured from. Stage-start stamps saved by one report are subtracted by
 * the matching result report to give a cost. Values that should outlive a single event go into
 * MonitorManager's common category and extra maps, including a play_status that updateStatus moves
 * through stages 1 to 7 or to negative error codes. All of this state is static and shared by
 * every caller until resetState clears it.
 */
package com.bytedance.xplay.common.report;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.bytedance.xplay.common.manager.MonitorManager;

/**
 * Holds only static members, so a process tracks one session's timing and status at a time;
 * callers pass timestamps in, and the class keeps the ones later reports subtract from.
 */
public class EventReporter {

    //start time
    private static long baseTime = 0;

    /**
     * Set by reportPlayGame. The join-room, rejoin, remote subscribe, unsubscribe and remote-join
     * reports compute cost as end minus this value, so without an earlier reportPlayGame their
     * cost equals the raw end timestamp.
     */
    private static long gameStartTime = 0;

    /**
     * Set by reportSdkInit and subtracted in reportSdkInitResult; for example an init stamp of
     * 2000 and a result at 2600 gives cost 600.
     */
    private static long sdkInitTime = 0;

    /**
     * Set by reportPlay; reportPlayResult measures its cost from this stamp.
     */
    private static long playTime = 0;

    /**
     * Holds the end time of the last successful play result, not of a frame; the three first-frame
     * reports measure their cost from it.
     */
    private static long firstFrameTime = 0;

    /**
     * Set by reportSwResolution so reportSwResolutionResult can report how long the switch took.
     */
    private static long swResolutionTime = 0;

    /**
     * Attached to the play-result event only when non-empty, so the default "" adds no remote_ip
     * extra.
     */
    private static String remoteIp = "";

    /**
     * Copied into the common extra "xplay_cid" by reportPlayResult when non-empty, replacing the
     * room id that reportSolutionInitResult may have put under that key.
     */
    private static String connectionId = "";

    /**
     * Zeros every timestamp, empties both strings and clears both common maps. Because everything
     * is static, leaving this out between sessions keeps the old baseTime and the old play_status;
     * a stored 7 or negative status would then block every status write of the next session.
     */
    public static void resetState() {
        baseTime = 0;
        gameStartTime = 0;
        sdkInitTime = 0;
        playTime = 0;
        firstFrameTime = 0;
        swResolutionTime = 0;
        remoteIp = "";
        connectionId = "";
        MonitorManager.getInstance().clearCommonCategory();
        MonitorManager.getInstance().clearCommonExtra();
    }

    // the first frame status (7) and error statuses (negative) are not overwritten
    private static void updateStatus(int status) {
        // play_status lives in the common category map rather than a field, so it is read back
        // from there on each call.
        Object storedStatus = MonitorManager.getInstance().getCommonCategory("play_status");
        int old_status = 0;
        // No stored status counts as 0, which lets any first status be written.
        if (storedStatus == null) {
            old_status = 0;
        } else {
            // The cast expects an Integer under play_status, which is what updateStatus writes;
            // any other type put under that key with cacheObject would throw ClassCastException
            // here.
            old_status = (int) storedStatus;
        }

        // A stored 7 or negative value is final. Example: 6 stored, reportFirstFrame writes 7, and
        // a later reportSdkError's -1 is skipped. Or -4 stored after a failed SDK init, and
        // reportPlay's 5 is skipped, so the first failure stays visible. Between 0 and 6 any value
        // may replace another, including a lower one.
        if (old_status != 7) {
            if (old_status >= 0) {
                MonitorManager.getInstance().putCommonCategory("play_status", status);
            }
        }
    }

    /**
     * Writes into the common category map; cacheString below writes into the extra map instead, so
     * the same key in each ends up in a different place.
     */
    public static void cacheObject(String key, String value) {
        MonitorManager.getInstance().putCommonCategory(key, (Object) value);
    }

    /**
     * Same category map as cacheObject, but with an int value; this is the form updateStatus can
     * read back under play_status.
     */
    public static void cacheInt(String key, int value) {
        MonitorManager.getInstance().putCommonCategory(key, value);
    }

    /**
     * Goes to the common extra map, where the room id, connection id and RTC identifiers are also
     * kept.
     */
    public static void cacheString(String key, String value) {
        MonitorManager.getInstance().putCommonExtra(key, value);
    }

    public static void setRemoteIp(String ip) {
        remoteIp = ip;
    }

    /**
     * The parameter shadows the field, hence the class-qualified assignment.
     */
    public static void setConnectionId(String connectionId) {
        EventReporter.connectionId = connectionId;
    }

    //开始时间
    public static void reportSolutionInit(final long start, String uri, Map<String, Object> params) {
        // Every later event_time is measured from this stamp. With start 1000, a later report
        // passing end 1500 sends event_time 500. Before this runs, baseTime is 0 and event_time
        // equals the raw timestamp.
        baseTime = start;
        // The params map is serialized as a JSON string and sent as a single extra rather than as
        // separate fields.
        JSONObject jsonObject = new JSONObject(params);
        // Status 1 marks the start of solution init; it is skipped if play_status already holds 7
        // or a negative value.
        updateStatus(1);

        MonitorEvent.create("xplay_solution_init")
                .addMetric("event_time", 0)
                .addExtra("params", jsonObject.toString())
                .addExtra("url", uri)
                .send();
    }

    public static void reportOpenInfoResult(JSONObject jsonObject) {
        // A null object is sent as the literal text "null" so the event always carries a params
        // extra.
        String content = jsonObject == null ? "null" : jsonObject.toString();
        MonitorEvent.create("xplay_open_info_result")
                .addExtra("params", content)
                .send();
    }

    //初始化
    public static void reportSolutionInitResult(final long end,
                                                final int result,
                                                String message,
                                                String uri,
                                                String params) {
        // These stay empty unless both levels of the JSON below parse, so a bad params string
        // still lets the report go out.
        String roomId = "";
        String hmUserId = "";
        //try to parse room id
        try {
            // params is expected to be a JSON object whose "params" field is itself a JSON string;
            // the inner string is parsed a second time to reach room_id and hm_user_id.
            JSONObject rootObject = new JSONObject(params);
            String paramsStr = rootObject.optString("params");
            // A missing "params" field gives "" from optString, and parsing "" throws, which the
            // catch below handles, leaving both ids empty.
            rootObject = new JSONObject(paramsStr);

            roomId = rootObject.optString("room_id");
            hmUserId = rootObject.optString("hm_user_id");
            // Only non-empty ids are stored, so a blank value does not wipe an id already in the
            // common extras.
            if (!TextUtils.isEmpty(roomId)) {
                MonitorManager.getInstance().putCommonExtra("xplay_cid", roomId);
            }
            if (!TextUtils.isEmpty(hmUserId)) {
                MonitorManager.getInstance().putCommonExtra("xplay_hm_uid", hmUserId);
            }
        } catch (Exception e) {
            // A parse failure is only printed; the status update and the event below still run.
            e.printStackTrace();
        }

        // The core uri goes into the common category map under "core".
        cacheObject("core", uri);

        // Success sets status 2; any non-zero result sets -2, which then blocks all later status
        // writes until resetState.
        updateStatus(result == 0 ? 2 : -2);

        // The error code and message stay in the common category map. The same keys are rewritten
        // by the SDK-init, play-result and SDK-error reports, so the most recent failure wins;
        // reportSdkError stores a String code here instead of an int.
        if (result != 0) {
            MonitorManager.getInstance().putCommonCategory("sdk_error", result);
            MonitorManager.getInstance().putCommonCategory("sdk_error_msg", (Object) message);
        }

        // Because the init start is baseTime, cost and event_time carry the same value here.
        MonitorEvent event = MonitorEvent.create("xplay_solution_init_result")
                .addCategory("result", result)
                .addMetric("cost", end - baseTime)
                .addMetric("event_time", end - baseTime)
                .addExtra("params", params)
                .addExtra("message", message);

        event.send();
    }

    public static void reportSdkInit(final long start) {
        // The stamp that reportSdkInitResult subtracts to get its cost.
        sdkInitTime = start;
        // Status 3, subject to the same freeze rule in updateStatus.
        updateStatus(3);
        MonitorEvent.create("xplay_sdk_init")
                .addMetric("event_time", start - baseTime)
                .send();
    }

    //sdk初始化
    public static void reportSdkInitResult(final long end,
                                           final int result, final int state,
                                           String message) {

        // Measured from reportSdkInit's stamp; if that was never called after a reset, sdkInitTime
        // is 0 and cost equals end.
        long cost = end - sdkInitTime;
        // Status 4 on success and -4 on failure; -4 freezes play_status.
        updateStatus(result == 0 ? 4 : -4);
        if (result != 0) {
            MonitorManager.getInstance().putCommonCategory("sdk_error", result);
            MonitorManager.getInstance().putCommonCategory("sdk_error_msg", (Object) message);
        }
        MonitorEvent.create("xplay_sdk_init_result")
                .addCategory("result", result)
                .addCategory("state", state)
                .addMetric("cost", cost)
                .addMetric("event_time", end - baseTime)
                .addExtra("message", message)
                .send();
    }

    public static void reportPlay(final long start) {
        // The stamp that reportPlayResult subtracts to get its cost.
        playTime = start;
        // Status 5 marks the play request.
        updateStatus(5);
        MonitorEvent.create("xplay_play")
                .addMetric("event_time", start - baseTime)
                .send();
    }

    //play
    public static void reportPlayResult(final long end, final int result,
                                        final int state, String message) {
        // Only a successful result moves the first-frame reference. After a failure it keeps its
        // earlier value, which is 0 after a reset, so a later first-frame cost would equal the raw
        // end time.
        if (result == 0) {
            firstFrameTime = end;
        }

        // The connection id, when known, replaces any room id stored under xplay_cid by
        // reportSolutionInitResult.
        if (!TextUtils.isEmpty(connectionId)) {
            MonitorManager.getInstance().putCommonExtra("xplay_cid", connectionId);
        }

        // Status 6 on success and -6 on failure.
        updateStatus(result == 0 ? 6 : -6);

        if (result != 0) {
            MonitorManager.getInstance().putCommonCategory("sdk_error", result);
            MonitorManager.getInstance().putCommonCategory("sdk_error_msg", (Object) message);
        }
        // cost is the time since reportPlay, and event_time the time since solution init.
        MonitorEvent event = MonitorEvent.create("xplay_play_result")
                .addCategory("result", result)
                .addCategory("state", state)
                .addMetric("cost", end - playTime)
                .addMetric("event_time", end - baseTime)
                .addExtra("message", message);

        // The remote address is added only once setRemoteIp has given a non-empty value.
        if (!TextUtils.isEmpty(remoteIp)) {
            event.addExtra("remote_ip", remoteIp);
        }

        event.send();
    }

    public static void reportStop(final long end, String stopReason) {
        MonitorEvent.create("xplay_stop")
                .addCategory("stop_reason", stopReason)
                .addMetric("event_time", end - baseTime)
                .send();
    }

    public static void reportPause(final long end) {
        MonitorEvent.create("xplay_pause")
                .addMetric("event_time", end - baseTime)
                .send();
    }

    public static void reportResume(final long end) {
        MonitorEvent.create("xplay_resume")
                .addMetric("event_time", end - baseTime)
                .send();
    }

    public static void reportSdkDestroy(final long end) {
        MonitorEvent.create("xplay_sdk_destroy")
                .addMetric("event_time", end - baseTime)
                .send();
    }

    //首帧
    public static void reportFirstFrame(final long end, Map<String, Object> params) {
        // Status 7 freezes play_status, so errors reported after the first frame no longer change
        // it.
        updateStatus(7);

        // cost runs from the successful play result to the first frame: a play result at 3000 and
        // a frame at 3400 give cost 400. Each entry of params is added as an extra.
        MonitorEvent.create("xplay_first_frame")
                .addMetric("cost", end - firstFrameTime)
                .addMetric("event_time", end - baseTime)
                .addExtras(params)
                .send();
    }

    //首帧超时
    public static void reportFirstFrameTimeout(final long end) {
        // Uses the same reference as reportFirstFrame but leaves play_status untouched, so a
        // timeout does not count as an error status.
        MonitorEvent.create("xplay_first_frame_timeout")
                .addMetric("event_time", end - baseTime)
                .addMetric("cost", end - firstFrameTime)
                .send();
    }

    //首帧失败
    public static void reportFirstFrameFailed(final long end, String errLevel,
                                              String errorMsg) {
        // The error level string is sent as the result category; play_status is not changed here
        // either.
        MonitorEvent.create("xplay_first_frame_failed")
                .addMetric("event_time", end - baseTime)
                .addMetric("cost", end - firstFrameTime)
                .addCategory("result", errLevel)
                .addExtra("message", errorMsg)
                .send();
    }

    //切换分辨率
    public static void reportSwResolution(boolean manual, final long end, String from,
                                          String to) {
        // Saved so that reportSwResolutionResult can measure the switch; a manual switch is sent
        // as reason 1 and an automatic one as 0.
        swResolutionTime = end;
        MonitorEvent.create("xplay_sw_resolution")
                .addCategory("reason", manual ? 1 : 0)
                .addMetric("event_time", end - baseTime)
                .addExtra("from", from)
                .addExtra("to", to)
                .send();
    }

    //切换分辨率结果
    public static void reportSwResolutionResult(final long end, final int result,
                                                String message) {
        // cost is measured from the latest reportSwResolution; with no switch since a reset it
        // equals end.
        MonitorEvent.create("xplay_sw_resolution_result")
                .addMetric("cost", end - swResolutionTime)
                .addCategory("result", result)
                .addMetric("event_time", end - baseTime)
                .addExtra("message", message)
                .send();
    }

    //性能数据
    public static void reportPerformance(final long end, Map<String, Object> params) {

        // Here event_time is added as a category rather than a metric.
        MonitorEvent event = MonitorEvent.create("xplay_performance")
                .addCategory("event_time", end - baseTime);

        // Each map entry becomes a metric under its own key; an empty map sends only event_time.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            event.addMetric(param.getKey(), param.getValue());
        }

        event.send();
    }

    //sdk error
    public static void reportSdkError(final long end, String error, String message) {
        // -1 is written only if play_status is not already 7 or negative.
        updateStatus(-1);

        // Unlike the result reports, the error code is stored as a String.
        MonitorManager.getInstance().putCommonCategory("sdk_error", (Object) error);
        MonitorManager.getInstance().putCommonCategory("sdk_error_msg", (Object) message);

        MonitorEvent.create("xplay_sdk_error")
                .addMetric("event_time", end - baseTime)
                .addExtra("error", error)
                .addExtra("message", message)
                .send();
    }

    public static void reportFrameBlock(final long end,
                                        long dtime,
                                        long rtime,
                                        int dvcount,
                                        double fps,
                                        int interval_ms,
                                        String extra) {

        // Block figures are passed through unchanged: dtime becomes block_duration, rtime
        // run_duration and dvcount block_count.
        MonitorEvent.create("xplay_frame_block")
                .addMetric("event_time", end - baseTime)
                .addMetric("block_duration", dtime)
                .addMetric("block_count", dvcount)
                .addMetric("run_duration", rtime)
                .addMetric("fps", fps)
                .addMetric("interval_ms", interval_ms)
                .addExtra("extra", extra)
                .send();
    }

    public static void reportSwitchScreenOrientation(boolean needSwitch, int from, int to, String msg) {
        // Time comes from System.currentTimeMillis, not from the caller, so this event_time lines
        // up with the others only when callers pass currentTimeMillis values as their start and
        // end.
        MonitorEvent.create("xplay_switch_screen_orientation")
                .addMetric("event_time", System.currentTimeMillis() - baseTime)
                .addExtra("switch", needSwitch)
                .addExtra("from", screenOrientationName(from))
                .addExtra("to", screenOrientationName(to))
                .addExtra("message", msg)
                .send();
    }

    public static void reportSetGameOrientation(int gameOrientation) {
        // The int from the game side is turned into a label by gameOrientationName, so only 0 and
        // 1 give a non-empty value.
        MonitorEvent.create("xplay_set_game_orientation")
                .addMetric("event_time", System.currentTimeMillis() - baseTime)
                .addExtra("game_orientation", gameOrientationName(gameOrientation))
                .send();
    }

    public static void reportInjectLifecycleDelegate(boolean result, String className, String msg) {
        // A true result is sent as 0 and false as 1, following the same 0-means-success rule as
        // the other result codes.
        MonitorEvent.create("xplay_inject_lifecycle_delegate")
                .addMetric("event_time", System.currentTimeMillis() - baseTime)
                .addCategory("result", result ? 0 : 1)
                .addExtra("from", className)
                .addCategory("message", msg)
                .send();
    }

    /**
     * event_time again comes from the current clock.
     */
    public static void reportLifecycleCallback(String state) {
        MonitorEvent.create("xplay_lifecycle_callback")
                .addMetric("event_time", System.currentTimeMillis() - baseTime)
                .addCategory("state", state)
                .send();
    }

    public static void reportNpthInit(boolean result) {
        // true maps to result 0 and false to 1.
        MonitorEvent.create("xplay_npth_init")
                .addMetric("event_time", System.currentTimeMillis() - baseTime)
                .addCategory("result", result ? 0 : 1)
                .send();
    }

    public static void reportRequestSettingsResult(boolean result, String message, String settings) {
        // Carries no event_time, and the boolean result is sent as is rather than mapped to 0 or
        // 1.
        MonitorEvent.create("xplay_request_settings_result")
                .addCategory("result", result)
                .addExtra("message", message)
                .addExtra("settings", settings)
                .send();
    }

    public static void reportCallApi(String apiName, JSONObject apiParam) {
        // The API parameters are attached as a JSONObject extra, unchanged.
        MonitorEvent.create("xplay_call_api")
                .addMetric("event_time", System.currentTimeMillis() - baseTime)
                .addExtra("api_name", apiName)
                .addExtra("api_param", apiParam)
                .send();
    }

    public static void reportCallBackApi(String apiName, JSONObject apiParam) {
        // Same shape as reportCallApi, for calls coming back the other way.
        MonitorEvent.create("xplay_call_back_api")
                .addMetric("event_time", System.currentTimeMillis() - baseTime)
                .addExtra("api_name", apiName)
                .addExtra("api_param", apiParam)
                .send();
    }

    public static void reportBytecpInitSdkStart(final long start,
                                                String appId, String rtcSdkVersion,
                                                String rtcRoomId, String rtcUserId, String podId) {
        // The RTC identifiers are kept in the common extra map before the event is sent, where
        // they stay until resetState clears that map.
        MonitorManager.getInstance().putCommonExtra("rtc_app_id", appId);
        MonitorManager.getInstance().putCommonExtra("rtc_sdk_version", rtcSdkVersion);
        MonitorManager.getInstance().putCommonExtra("rtc_room_id", rtcRoomId);
        MonitorManager.getInstance().putCommonExtra("rtc_user_id", rtcUserId);
        MonitorManager.getInstance().putCommonExtra("pod_id", podId);

        MonitorEvent.create("bytecp_init_sdk_start")
                .addMetric("event_time", start - baseTime)
                .send();
    }

    public static void reportEngineInit(final long start, final long end,
                                        int result, String message) {
        // Both times come from the caller, so cost is end minus start and no stored stamp is used.
        MonitorEvent.create("bytecp_engine_init")
                .addCategory("result", result)
                .addMetric("event_time", start - baseTime)
                .addMetric("cost", end - start)
                .addExtra("message", message)
                .send();
    }

    public static void reportPlayGame(final long start) {
        // The stamp that the room and remote-user reports measure their cost from.
        gameStartTime = start;
        MonitorEvent.create("bytecp_play_game")
                .addMetric("event_time", start - baseTime)
                .send();
    }

    public static void reportJoinRoom(final long start) {
        MonitorEvent.create("bytecp_join_room")
                .addMetric("event_time", start - baseTime)
                .send();
    }

    public static void reportJoinRoomSuccess(final long end,
                                             boolean firstJoinRoom,
                                             String rtcUserId, String rtcRoomId) {
        // cost is the time from reportPlayGame to the room join; whether this was the first join
        // is sent as an extra.
        MonitorEvent.create("bytecp_join_room_success")
                .addMetric("event_time", end - baseTime)
                .addMetric("cost", end - gameStartTime)
                .addExtra("first_joined", firstJoinRoom)
                .addExtra("rtc_room_id", rtcRoomId)
                .addExtra("rtc_user_id", rtcUserId)
                .send();
    }

    public static void reportRejoinRoom(final long end, String rtcUserId,
                                        String rtcRoomId) {
        // A rejoin is also measured from the game start, not from the earlier join.
        MonitorEvent.create("bytecp_rejoin_room")
                .addMetric("event_time", end - baseTime)
                .addMetric("cost", end - gameStartTime)
                .addExtra("rtc_room_id", rtcRoomId)
                .addExtra("rtc_user_id", rtcUserId)
                .send();
    }

    public static void reportRemoteSubscribe(final long end, String rtcUserId) {
        // Measured from reportPlayGame, like the other remote-user reports.
        MonitorEvent.create("bytecp_remote_subscribe")
                .addMetric("event_time", end - baseTime)
                .addMetric("cost", end - gameStartTime)
                .addExtra("remote_rtc_uid", rtcUserId)
                .send();
    }

    public static void reportRemoteUnsubscribe(final long end, String rtcUserId) {
        // Measured from reportPlayGame.
        MonitorEvent.create("bytecp_remote_unsubscribe")
                .addMetric("event_time", end - baseTime)
                .addMetric("cost", end - gameStartTime)
                .addExtra("remote_rtc_uid", rtcUserId)
                .send();
    }

    public static void reportLeaveRoom(final long end, String reason) {
        // No cost is computed for leaving; only the time since baseTime and the reason are sent.
        MonitorEvent.create("bytecp_leave_room")
                .addMetric("event_time", end - baseTime)
                .addExtra("reason", reason)
                .send();
    }

    public static void reportRemoteJoin(final long end, String rtcUserId) {
        // Measured from reportPlayGame.
        MonitorEvent.create("bytecp_remote_join")
                .addMetric("event_time", end - baseTime)
                .addMetric("cost", end - gameStartTime)
                .addExtra("remote_rtc_uid", rtcUserId)
                .send();
    }

    public static void reportRemoteLeave(final long end, String rtcUserId,
                                         int reason) {
        // Sends the leave reason as a category and computes no cost.
        MonitorEvent.create("bytecp_remote_leave")
                .addMetric("event_time", end - baseTime)
                .addCategory("reason", reason)
                .addExtra("remote_rtc_uid", rtcUserId)
                .send();
    }

    public static void reportReCallFirstFrame(final long end, int width, int height,
                                              String rtcUserId) {
        // Here event_time is sent as an extra rather than as a metric.
        MonitorEvent.create("bytecp_re_call_first_frame")
                .addExtra("width", width)
                .addExtra("height", height)
                .addExtra("event_time", end - baseTime)
                .addExtra("remote_rtc_uid", rtcUserId)
                .send();
    }

    public static void reportAddRenderView(final long end, int width, int height,
                                           boolean add, int orientation) {
        // The orientation int is turned into a label by screenOrientationName; unlisted values
        // give "".
        MonitorEvent.create("bytecp_add_render_view")
                .addMetric("event_time", end - baseTime)
                .addCategory("add_view", add)
                .addCategory("screen_orientation", screenOrientationName(orientation))
                .addExtra("width", width)
                .addExtra("height", height)
                .send();
    }

    public static void reportWebRtcError(String type, int error) {
        // Carries no event_time; only the error number and its type are sent.
        MonitorEvent.create("bytecp_web_rtc_error")
                .addExtra("error", error)
                .addCategory("type", type)
                .send();
    }

    public static void reportBytecpSdkDestroy() {
        MonitorEvent.create("bytecp_sdk_destroy")
                .addMetric("event_time", System.currentTimeMillis() - baseTime)
                .send();
    }

    public static void reportDetectDelay(int result, long delay,
                                         long rtc_delay, int will_detect_count, int will_detect_index,
                                         int detect_interval) {
        // Carries no event_time. The delay argument is sent as cost, rtc_delay as delay, and the
        // frame count and index as categories.
        MonitorEvent.create("bytecp_detect_delay")
                .addCategory("result", result)
                .addCategory("check_frames", will_detect_count)
                .addCategory("frame_index", will_detect_index)
                .addMetric("interval_ms", detect_interval)
                .addMetric("cost", delay)
                .addMetric("delay", rtc_delay)
                .send();
    }

    public static void reportCreateEgl(int result, String msg, long cost) {
        // The cost comes from the caller instead of being derived from a stored stamp.
        MonitorEvent.create("bytecp_create_egl")
                .addMetric("event_time", System.currentTimeMillis() - baseTime)
                .addCategory("result", result)
                .addExtra("message", msg)
                .addMetric("cost", cost)
                .send();
    }

    public static void reportImeStateChange(boolean show) {
        // Showing the input method is sent as state 1 with message "show"; closing it is state 0
        // with "close".
        MonitorEvent.create("bytecp_ime_state_change")
                .addMetric("event_time", System.currentTimeMillis() - baseTime)
                .addCategory("state", show ? 1 : 0)
                .addExtra("message", show ? "show" : "close")
                .send();
    }

    public static void reportPerformanceStats(int pcAudioBitrate,
                                              double pcAudioLostRate, int pcVideoBitRate,
                                              double pcVideoLostRate, int pcFrameRate,
                                              int pcRenderFrameRate, long pcRecvBytes,
                                              String pcNetworkQuality, long pcDataChannelElapse) {
        // A snapshot of connection statistics with no event_time; the network quality string is
        // sent as a metric alongside the numbers.
        MonitorEvent.create("bytecp_performance_stats")
                .addMetric("audio_bitrate", pcAudioBitrate)
                .addMetric("audio_lost_rate", pcAudioLostRate)
                .addMetric("video_bit_rate", pcVideoBitRate)
                .addMetric("video_lost_rate", pcVideoLostRate)
                .addMetric("decode_frame_rate", pcFrameRate)
                .addMetric("render_frame_rate", pcRenderFrameRate)
                .addMetric("recv_bytes", pcRecvBytes)
                .addMetric("net_quality", pcNetworkQuality)
                .addMetric("data_channel_elapse", pcDataChannelElapse)
                .send();
    }

    public static void reportNetworkDetectionResult(boolean canPlay, int type, int netQuality,
                                                    int rtt, double videoLostRate, int recvBytes,
                                                    int jitter) {
        // Each detection result is sent as a metric, the canPlay boolean included.
        MonitorEvent.create("bytecp_network_detection_result")
                .addMetric("can_play", canPlay)
                .addMetric("type", type)
                .addMetric("net_quality", netQuality)
                .addMetric("rtt", rtt)
                .addMetric("video_lost_rate", videoLostRate)
                .addMetric("recv_bytes", recvBytes)
                .addMetric("jitter", jitter)
                .send();
    }

    public static void reportNetworkDetectionStop(int reason) {
        // The stop reason is sent as a metric rather than a category.
        MonitorEvent.create("bytecp_network_detection_stop")
                .addMetric("stop_reason", reason)
                .send();
    }

    public static void reportReceivePodMessage(String userId, String message) {
        // The user id and message from the pod are sent as extras with no timing.
        MonitorEvent.create("bytecp_receive_pod_message")
                .addExtra("rtc_user_id", userId)
                .addExtra("message", message)
                .send();
    }

    public static void reportTimeUpdated(long leftTime, long updateTime) {
        // Remaining and update times are sent as given, with no baseTime offset.
        MonitorEvent.create("bytecp_time_updated")
                .addMetric("update_time", updateTime)
                .addMetric("left_time", leftTime)
                .send();
    }

    public static void reportUpdateTokenResult(final long end, String response, String message) {
        // The response string is sent as the result category and the message as fail_msg.
        MonitorEvent.create("hmcp_update_token_result")
                .addMetric("event_time", end - baseTime)
                .addCategory("result", response)
                .addExtra("fail_msg", message)
                .send();
    }

    public static void reportInitSdkResult(final long end, String response, String message) {
        // Same shape as reportUpdateTokenResult.
        MonitorEvent.create("hmcp_init_sdk_result")
                .addMetric("event_time", end - baseTime)
                .addCategory("result", response)
                .addExtra("fail_msg", message)
                .send();
    }

    public static void reportHmcpPlay(final long end, String response, String message) {
        // Same shape as the other hmcp result reports.
        MonitorEvent.create("hmcp_play")
                .addMetric("event_time", end - baseTime)
                .addCategory("result", response)
                .addExtra("fail_msg", message)
                .send();
    }

    public static void reportHmcpPause(final long end) {
        // Only the time since baseTime is sent.
        MonitorEvent.create("hmcp_pause")
                .addMetric("event_time", end - baseTime)
                .send();
    }

    public static void reportHmcpResume(final long end) {
        MonitorEvent.create("hmcp_resume")
                .addMetric("event_time", end - baseTime)
                .send();
    }

    public static void reportHmcpStop(final long end) {
        MonitorEvent.create("hmcp_stop")
                .addMetric("event_time", end - baseTime)
                .send();
    }

    public static void reportHmcpOnSuccess(final long start) {
        // The caller's start time is offset by baseTime like the other reports.
        MonitorEvent.create("hmcp_on_success")
                .addMetric("event_time", start - baseTime)
                .send();
    }

    public static void reportHmcpOnError(final long start, int errorCode, String errorMsg) {
        // The numeric error code is sent as the error_type extra.
        MonitorEvent.create("hmcp_on_error")
                .addMetric("event_time", start - baseTime)
                .addExtra("error_type", errorCode)
                .addExtra("error_msg", errorMsg)
                .send();
    }

    public static void reportHmcpOnExitQueue(final long start) {
        MonitorEvent.create("hmcp_on_exit_queue")
                .addMetric("event_time", start - baseTime)
                .send();
    }

    public static void reportHmcpOnMessage(final long start, String message) {
        MonitorEvent.create("hmcp_on_message")
                .addMetric("event_time", start - baseTime)
                .addExtra("message", message)
                .send();
    }

    /** The interval-time message the HMCP core reports with status 13. */
    public static void reportHmcpIntervalTime(String message) {
        // With no time passed in, the current clock is used for event_time.
        MonitorEvent.create("hmcp_interval_time")
                .addMetric("event_time", System.currentTimeMillis() - baseTime)
                .addExtra("message", message)
                .send();
    }

    public static void reportHmcpOnSceneChanged(final long start, String extraMsg) {
        // The scene-change text is sent as the message extra.
        MonitorEvent.create("hmcp_on_scence_changed")
                .addMetric("event_time", start - baseTime)
                .addExtra("message", extraMsg)
                .send();
    }

    public static void reportHmcpOnNetworkChanged(final long start, String extraMsg) {
        // The text argument is sent under net_status.
        MonitorEvent.create("hmcp_on_network_changed")
                .addMetric("event_time", start - baseTime)
                .addExtra("net_status", extraMsg)
                .send();
    }

    public static void reportHmcpOnPlayStatusCallback(final long start, int status,
                                                      String statusDesc, String extra) {
        // Status code, description and extra text are all sent as extras.
        MonitorEvent.create("hmcp_on_play_status_callback")
                .addMetric("event_time", start - baseTime)
                .addExtra("message", extra)
                .addExtra("status", status)
                .addExtra("status_desc", statusDesc)
                .send();
    }

    public static void reportHmcpOnPlayError(final long start, String errorCode, String errorMsg) {
        // The error code arrives as a String here, unlike reportHmcpOnError.
        MonitorEvent.create("hmcp_on_play_error")
                .addMetric("event_time", start - baseTime)
                .addExtra("error_code", errorCode)
                .addExtra("error_msg", errorMsg)
                .send();
    }

    public static void reportRanking(String message) {
        // The current clock gives event_time.
        long now = System.currentTimeMillis();
        MonitorEvent.create("hmcp_ranking")
                .addMetric("event_time", now - baseTime)
                .addExtra("message", message)
                .send();
    }

    public static void reportHmcpUpdateTime(long leftTime, long updateTime) {
        // Same fields as reportHmcpTimeUpdated and reportTimeUpdated; only the event name differs.
        MonitorEvent.create("hmcp_update_time")
                .addMetric("update_time", updateTime)
                .addMetric("left_time", leftTime)
                .send();
    }

    public static void reportHmcpTimeUpdated(long leftTime, long updateTime) {
        // Same fields as reportHmcpUpdateTime, under a different event name.
        MonitorEvent.create("hmcp_time_updated")
                .addMetric("update_time", updateTime)
                .addMetric("left_time", leftTime)
                .send();
    }

    public static void reportXplayClientKey(String gameId) {
        // Sends only the game id, with no timing.
        MonitorEvent.create("xplay_client_key")
                .addCategory("game_id", gameId)
                .send();
    }

    public static void reportXplayClientKeyResult(String gameId, int resultCode) {
        // The game id and result code are both sent as categories.
        MonitorEvent.create("xplay_client_key_result")
                .addCategory("game_id", gameId)
                .addCategory("result_code", resultCode)
                .send();
    }

    public static void reportSocketState(int state, int connCount, long connCost, long connKeep, JSONObject connInfo) {
        long now = System.currentTimeMillis();
        // The numeric state is sent alongside a fixed text label from socketStateDesc.
        MonitorEvent.create("xplay_socket_state")
                .addMetric("event_time", now - baseTime)
                .addCategory("state", state)
                .addCategory("state_desc", socketStateDesc(state))
                .addMetric("connect_count", connCount)
                .addMetric("connect_cost", connCost)
                .addMetric("connect_keep", connKeep)
                .addExtra("connect_keep", connInfo)
                .send();
    }

    public static void reportSocketOverstock(List<String> waitList, List<String> pendingList, List<String> retryList) {
        long now = System.currentTimeMillis();
        // For each command list the size is sent as a metric and the contents as an array extra.
        MonitorEvent.create("xplay_socket_overstock_inst")
                .addMetric("event_time", now - baseTime)
                .addMetric("wait_cmd_count", waitList.size())
                .addMetric("pending_cmd_count", pendingList.size())
                .addMetric("retry_cmd_count", retryList.size())
                .addExtra("wait_cmds", waitList.toArray())
                .addExtra("pending_cmds", pendingList.toArray())
                .addExtra("retry_cmds", retryList.toArray())
                .send();
    }

    public static void reportRecordStart(int result, String message, long duration, Map<String, Object> params) {
        // The params map is sent as a category, and the duration goes in as the cost extra rather
        // than a metric.
        MonitorEvent.create("xplay_record_start")
                .addCategory("result", result)
                .addCategory("message", message)
                .addCategory("params", params)
                .addExtra("cost", duration)
                .send();
    }

    public static void reportRecordStop(int result, String message, long duration, Map<String, Object> params) {
        // Same shape as reportRecordStart.
        MonitorEvent.create("xplay_record_stop")
                .addCategory("result", result)
                .addCategory("message", message)
                .addCategory("params", params)
                .addExtra("cost", duration)
                .send();
    }

    public static void reportQueueEnter(final String sequence, int resultCode, String message) {
        long now = System.currentTimeMillis();
        // The queue sequence string is sent as the seq_id metric.
        MonitorEvent.create("xplay_queue_enter")
                .addMetric("event_time", now - baseTime)
                .addCategory("code", resultCode)
                .addExtra("error_msg", message)
                .addMetric("seq_id", sequence)
                .send();
    }

    public static void reportQueueComplete(final String sequence, long expireTime) {
        long now = System.currentTimeMillis();
        // The expiry time is passed through as given.
        MonitorEvent.create("xplay_queue_complete")
                .addMetric("event_time", now - baseTime)
                .addMetric("expire_time", expireTime)
                .addMetric("seq_id", sequence)
                .send();
    }

    public static void reportQueueUpdate(final String sequence, int ranking, long waitTime) {
        long now = System.currentTimeMillis();
        // The queue ranking and wait time are sent as metrics.
        MonitorEvent.create("xplay_queue_update")
                .addMetric("event_time", now - baseTime)
                .addMetric("ranking", ranking)
                .addMetric("wait_time", waitTime)
                .addMetric("seq_id", sequence)
                .send();
    }

    public static void reportQueueExpire(final String sequence) {
        long now = System.currentTimeMillis();
        // Carries only the time since baseTime and the sequence id.
        MonitorEvent.create("xplay_queue_expire")
                .addMetric("event_time", now - baseTime)
                .addMetric("seq_id", sequence)
                .send();
    }

    public static void reportQueueQuit(final String sequence) {
        long now = System.currentTimeMillis();
        // Same fields as reportQueueExpire.
        MonitorEvent.create("xplay_queue_quit")
                .addMetric("event_time", now - baseTime)
                .addMetric("seq_id", sequence)
                .send();
    }

    public static void reportReceivePayOrder(final String sequence, Map<String, Object> params) {
        long now = System.currentTimeMillis();
        // A null map is sent as an empty JSON object so the api_param extra is always present.
        MonitorEvent.create("xplay_receive_pay_order")
                .addMetric("event_time", now - baseTime)
                .addExtra("api_param", params == null ? new JSONObject() : new JSONObject(params))
                .addMetric("seq_id", sequence)
                .send();
    }

    public static void reportReceiveOpenMessage(final String sequence, Map<String, Object> params) {
        long now = System.currentTimeMillis();
        // Same null handling as reportReceivePayOrder.
        MonitorEvent.create("xplay_receive_open_message")
                .addMetric("event_time", now - baseTime)
                .addExtra("api_param", params == null ? new JSONObject() : new JSONObject(params))
                .addMetric("seq_id", sequence)
                .send();
    }

    public static void reportReceiveAuthRequest(final String sequence, Map<String, Object> params) {
        long now = System.currentTimeMillis();
        // Same null handling as reportReceivePayOrder.
        MonitorEvent.create("xplay_receive_auth_request")
                .addMetric("event_time", now - baseTime)
                .addExtra("api_param", params == null ? new JSONObject() : new JSONObject(params))
                .addMetric("seq_id", sequence)
                .send();
    }

    public static void reportSendPayResult(final String sequence, String orderId,
                                           String transactionId, int resultCode, String message) {
        long now = System.currentTimeMillis();
        // The order id and transaction id go out as order_id and unique_order_id metrics, and the
        // result code as a category.
        MonitorEvent.create("xplay_send_pay_result")
                .addMetric("event_time", now - baseTime)
                .addCategory("result", resultCode)
                .addMetric("message", message)
                .addMetric("order_id", orderId)
                .addMetric("unique_order_id", transactionId)
                .addMetric("seq_id", sequence)
                .send();
    }

    public static void reportSendAdResult(final String sequence, int resultCode, String message) {
        long now = System.currentTimeMillis();
        // The result code is a category and the message a metric.
        MonitorEvent.create("xplay_send_ad_result")
                .addMetric("event_time", now - baseTime)
                .addCategory("result", resultCode)
                .addMetric("message", message)
                .addMetric("seq_id", sequence)
                .send();
    }

    public static void reportReceiveAdRequest(final String sequence, Map<String, Object> params) {
        long now = System.currentTimeMillis();
        // A null map becomes an empty JSON object.
        MonitorEvent.create("xplay_receive_ad_request")
                .addMetric("event_time", now - baseTime)
                .addMetric("seq_id", sequence)
                .addExtra("api_param", params == null ? new JSONObject() : new JSONObject(params))
                .send();
    }

    public static void reportReceiveVideoRequest(final String sequence, final String sessionId,
                                                 final String videoId, Map<String, Object> params) {
        long now = System.currentTimeMillis();
        // The params map is attached as is, with no JSONObject wrapping.
        MonitorEvent.create("xplay_receive_video_request")
                .addMetric("event_time", now - baseTime)
                .addMetric("seq_id", sequence)
                .addMetric("session_id", sessionId)
                .addMetric("video_id", videoId)
                .addExtra("api_param", params)
                .send();
    }

    public static void reportReceiveFollowRequest(final String sequence, Map<String, Object> params) {
        // Carries no event_time; the map is wrapped in a JSONObject.
        MonitorEvent.create("xplay_receive_follow_request")
                .addMetric("seq_id", sequence)
                .addExtra("api_param", new JSONObject(params))
                .send();
    }

    public static void reportReceiveCustomMsg(final String msg) {
        // The message text is sent as a metric named content.
        MonitorEvent.create("xplay_receive_custom_msg")
                .addMetric("content", msg)
                .send();
    }

    public static void reportSendCustomMsg(final String msg) {
        // Mirrors reportReceiveCustomMsg for outgoing messages.
        MonitorEvent.create("xplay_send_custom_msg")
                .addMetric("content", msg)
                .send();
    }

    public static void reportReceiveExitRequest() {
        // Only the event name is sent.
        MonitorEvent.create("xplay_receive_exit_request")
                .send();
    }

    public static void reportReceiveShareRequest() {
        // Only the event name is sent.
        MonitorEvent.create("xplay_receive_share_request")
                .send();
    }

    public static void reportReceiveRoomInviteRequest(final String sequence,
                                                      final String roomId, final String roomExtra) {
        long now = System.currentTimeMillis();
        // The room id and its extra data are sent as metrics.
        MonitorEvent.create("xplay_receive_room_invite_request")
                .addMetric("event_time", now - baseTime)
                .addMetric("seq_id", sequence)
                .addMetric("room_id", roomId)
                .addMetric("room_extra", roomExtra)
                .send();
    }

    public static void reportSendRoomInviteResult(final String sequence, List<Object> registers) {
        long now = System.currentTimeMillis();
        // The list is flattened to its toString text and sent as the message category.
        MonitorEvent.create("xplay_send_room_invite_result")
                .addMetric("event_time", now - baseTime)
                .addCategory("message", registers.toString())
                .addMetric("seq_id", sequence)
                .send();
    }

    public static void reportReceiveCouponRequest() {
        // Only the event name is sent.
        MonitorEvent.create("xplay_receive_coupon_request")
                .send();
    }

    public static void reportReceiveTaskFinishedRequest() {
        // Only the event name is sent.
        MonitorEvent.create("xplay_receive_task_finished_request")
                .send();
    }

    public static void reportReceiveDownloadRequest() {
        // Only the event name is sent.
        MonitorEvent.create("xplay_receive_download_request")
                .send();
    }

    public static void reportReceiveForceOffline(String title, String content) {
        // The title and content text are sent as extras.
        MonitorEvent.create("xplay_receive_force_offline")
                .addExtra("title", title)
                .addExtra("content", content)
                .send();
    }

    public static void reportPcHeartbeat(int type, String extra) {
        // The heartbeat type is sent as the stage category and the text argument as from.
        MonitorEvent.create("xplay_pc_heartbeat")
                .addCategory("stage", type)
                .addCategory("from", extra)
                .send();
    }

    public static void reportStartHeartbeat(String extra, long leftTime) {
        // The source text and the remaining time are sent.
        MonitorEvent.create("xplay_start_heartbeat")
                .addCategory("from", extra)
                .addMetric("left_time", leftTime)
                .send();
    }

    public static void reportEndHeartbeat(long leftTime) {
        // Only the remaining time is sent.
        MonitorEvent.create("xplay_end_heartbeat")
                .addMetric("left_time", leftTime)
                .send();
    }

    public static void reportIncreaseTimeResult(int result, String response) {
        // The response text is sent as the message category.
        MonitorEvent.create("xplay_increase_time_result")
                .addCategory("result", result)
                .addCategory("message", response)
                .send();
    }

    public static void reportUpdateUser(String extra) {
        // Only the source text is sent.
        MonitorEvent.create("xplay_update_user")
                .addCategory("from", extra)
                .send();
    }

    public static void reportUpdateUserResult(int result, String response, JSONObject jsonObject) {
        // The JSON data goes in as a category next to the result and message.
        MonitorEvent.create("xplay_update_user_result")
                .addCategory("result", result)
                .addCategory("message", response)
                .addCategory("data", jsonObject)
                .send();
    }

    public static void reportUpdateCoins(int queryInterval, int resetRemainCoins, int timePrice, boolean isLeisure, boolean isRemainCoinsChanged, int remainTrialTime) {
        // Coin and time settings are sent as metrics, the two booleans included.
        MonitorEvent.create("xplay_update_coins")
                .addMetric("query_interval", queryInterval)
                .addMetric("reset_remain_coins", resetRemainCoins)
                .addMetric("time_price", timePrice)
                .addMetric("is_leisure", isLeisure)
                .addMetric("is_remain_coins_changed", isRemainCoinsChanged)
                .addMetric("remain_trial_time", remainTrialTime)
                .send();
    }

    public static void reportUpdateTime(String from, long leftTime, long updateTime) {
        // The source, update time and remaining time are sent; there is no event_time.
        MonitorEvent.create("xplay_update_time")
                .addCategory("from", from)
                .addMetric("update_time", updateTime)
                .addMetric("left_time", leftTime)
                .send();
    }

    public static void reportGetCouponResult(int result, String message, JSONObject jsonObject) {
        // Same shape as reportUpdateUserResult.
        MonitorEvent.create("xplay_get_coupon_result")
                .addCategory("result", result)
                .addCategory("message", message)
                .addCategory("data", jsonObject)
                .send();
    }

    public static void reportStartNetworkDetection(int code) {
        // The start code is sent as a category.
        MonitorEvent.create("xplay_start_network_detection")
                .addCategory("code", code)
                .send();
    }

    public static void reportStopNetworkDetection() {
        // Only the event name is sent.
        MonitorEvent.create("xplay_stop_network_detection")
                .send();
    }

    private static String socketStateDesc(int state) {
        // States 0 to 4 each map to a fixed text label for the state_desc category; any other
        // state gives an empty string, so the category is still present.
        switch (state) {
            case 0:
                return "连接中";
            case 1:
                return "连接成功";
            case 2:
                return "连接失败";
            case 3:
                return "连接关闭";
            case 4:
                return "关闭连接中";
            default:
                return "";
        }
    }

    private static String screenOrientationName(final int orientation) {
        // The two ActivityInfo constants map to landscape and portrait, two more raw values get
        // the reverse labels, and anything else gives "".
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                return "landscape";
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                return "portrait";
            case 8:
                return "reverse_landscape";
            case 9:
                return "reverse_portrait";
            default:
                return "";
        }
    }

    /**
     * 0 gives landscape, 1 gives portrait and anything else falls through to "". The return type
     * is Object, but every branch returns a String.
     */
    private static Object gameOrientationName(final int orientation) {
        switch (orientation) {
            case 0:
                return "landscape";
            case 1:
                return "portrait";
        }
        return "";
    }
}
