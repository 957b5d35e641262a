/*
 * Turns app and game happenings into named analytics events. Most methods start an EventTracker
 * builder, add fixed keys and send it. Three private helpers share key sets: popup adds the guide
 * and remind dialog fields, withLog adds a GameLogInfo's bundle, and game adds a
 * GameDownloadModel's fields. The onEvent overloads, report(String, Bundle) and reportSdkEvent
 * instead go through AppLogManager's onEventV3. The only shared state is resumeTime, which
 * markResume writes and reportStayTime reads.
 */
package com.bd.ad.v.game.center.applog;

import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * The app's named events: launch, login, home, guide and remind dialogs, and each step of a
 * game's download, install and open. Every event goes out through EventTracker.
 */
public class AppLogReporter {
    /** When the home page last resumed, for its stay time. */
    private static long resumeTime;

    /** Starts recording events once the main page is up. */
    public static void init() {
        // Calls AppLogManager.init directly, without the once-only flag that AppLogInitializer
        // keeps.
        AppLogManager.init();
    }

    // ---- plain events ----

    public static void onEvent(String event, Bundle params) {
        // Passes the event and its Bundle straight to AppLogManager's onEventV3, skipping the
        // EventTracker builder that most methods here use.
        AppLogManager.getInstance().onEventV3(event, params);
    }

    public static void onEvent(String event, JSONObject params) {
        // JSONObject form of the same pass-through. reportSdkEvent routes through this overload,
        // and report(String, Bundle) routes through the Bundle one.
        AppLogManager.getInstance().onEventV3(event, params);
    }

    public static void report(String event) {
        // Sends the event name alone through EventTracker, with no parameters.
        EventTracker.builder().event(event).send();
    }

    public static void report(String event, Bundle params) {
        // Unlike report(String), this goes through onEvent and AppLogManager, not through
        // EventTracker.
        onEvent(event, params);
    }

    /** Forwards a login SDK's own monitor event. */
    public static void reportSdkEvent(String event, JSONObject params) {
        // A null or empty event name is dropped silently. A null params object is replaced by an
        // empty JSONObject, so onEventV3 is never handed null here.
        if (!TextUtils.isEmpty(event)) {
            onEvent(event, params == null ? new JSONObject() : params);
        }
    }

    /** Copies the game's report fields into bundle. */
    public static void appendReports(Map<String, String> reports, Bundle bundle) {
        // If either argument is null, nothing is copied.
        if (reports == null || bundle == null) {
            return;
        }
        for (Map.Entry<String, String> entry : reports.entrySet()) {
            // Each entry is written as a string value. A bundle key with the same name is
            // overwritten by the report's value.
            bundle.putString(entry.getKey(), entry.getValue());
        }
    }

    // ---- launch ----

    public static void reportLaunch(String source, boolean firstLaunch, String launchType, String url) {
        // is_first is sent as a number rather than a boolean: firstLaunch true gives is_first=1,
        // and false gives 0.
        EventTracker.builder().event("app_launch").put("source", source)
                .put("is_first", firstLaunch ? 1 : 0).put("launch_type", launchType).put("url", url).send();
    }

    public static void reportLaunch(String source, Object launchInfo, String launchType, String url) {
        // launchInfo is sent as its String.valueOf text, or null when absent, and this overload
        // has no is_first key. A boxed Boolean argument picks this overload rather than the
        // boolean one, because Java prefers a match that needs no unboxing.
        EventTracker.builder().event("app_launch").put("source", source)
                .put("launch_info", launchInfo == null ? null : String.valueOf(launchInfo))
                .put("launch_type", launchType).put("url", url).send();
    }

    public static void reportAppLaunch(String source, Object launchParam, String launchType, String url) {
        // Alias of the Object overload of reportLaunch, so it sends the same app_launch event.
        reportLaunch(source, launchParam, launchType, url);
    }

    // ---- home ----

    public static void markResume() {
        // Stores the wall-clock millis of the home page's latest resume. reportStayTime reads this
        // value, and nothing here resets it.
        resumeTime = System.currentTimeMillis();
    }

    public static void reportStayTime(long durationMillis) {
        // duration comes from the caller and is not computed from resumeTime. resume_time is sent
        // as stored, so it stays 0 if markResume has not run yet.
        EventTracker.builder().event("home_stay").put("duration", durationMillis)
                .put("resume_time", resumeTime).send();
    }

    public static void reportRefresh() {
        EventTracker.builder().event("home_refresh").send();
    }

    public static void reportSettingShow() {
        EventTracker.builder().event("setting_show").send();
    }

    public static void reportFeedbackClick() {
        EventTracker.builder().event("feedback_click").send();
    }

    // ---- login ----

    public static void reportLoginShow(String loginType) {
        EventTracker.builder().event("login_show").put("login_type", loginType).send();
    }

    public static void reportLoginClick(String channel, String loginType) {
        // channel and login_type are sent on the click, start and result events alike, so those
        // three events share the same two keys.
        EventTracker.builder().event("login_click").put("channel", channel).put("login_type", loginType).send();
    }

    public static void reportLoginStart(String channel, String loginType) {
        EventTracker.builder().event("login_start").put("channel", channel).put("login_type", loginType).send();
    }

    public static void reportLoginResult(String result, String channel, String loginType, String errorCode,
                                         String errorMsg) {
        // errorCode and errorMsg are renamed fail_code and fail_msg in the event.
        EventTracker.builder().event("login_result").put("result", result).put("channel", channel)
                .put("login_type", loginType).put("fail_code", errorCode).put("fail_msg", errorMsg).send();
    }

    public static void reportSendCodeResult(String result, String errorCode, String errorMsg) {
        EventTracker.builder().event("send_code_result").put("result", result)
                .put("fail_code", errorCode).put("fail_msg", errorMsg).send();
    }

    // ---- guide and remind dialogs ----

    private static EventTracker.EventBuilder popup(String event, String name, long gameId, String packageName,
                                                   String bootMode, String sellingPointType,
                                                   String sellingPointId, String status, String giftState) {
        // Shared by the six guide and remind methods, so each one sends the same eight game and
        // selling-point keys, with giftState under gift_status. The builder is returned unsent, so
        // callers can add action or duration before they send.
        return EventTracker.builder().event(event).put("game_name", name).put("game_id", gameId)
                .put("pkg_name", packageName).put("boot_mode", bootMode)
                .put("selling_point_type", sellingPointType).put("selling_point_id", sellingPointId)
                .put("status", status).put("gift_status", giftState);
    }

    public static void reportGuideShow(String name, long gameId, String packageName, String bootMode,
                                       String sellingPointType, String sellingPointId, String status,
                                       String giftState) {
        popup("guide_popup_show", name, gameId, packageName, bootMode, sellingPointType, sellingPointId,
                status, giftState).send();
    }

    public static void reportGuideClick(String name, long gameId, String packageName, String action,
                                        String bootMode, String sellingPointType, String sellingPointId,
                                        String status, String giftState) {
        // action is put after the shared keys, and only the click events have it.
        popup("guide_popup_click", name, gameId, packageName, bootMode, sellingPointType, sellingPointId,
                status, giftState).put("action", action).send();
    }

    public static void reportGuideDuration(String name, long gameId, String packageName, long seconds,
                                           String bootMode, String sellingPointType, String sellingPointId,
                                           String status, String giftState) {
        // seconds is sent under duration. The remind duration event below uses the same key.
        popup("guide_popup_duration", name, gameId, packageName, bootMode, sellingPointType, sellingPointId,
                status, giftState).put("duration", seconds).send();
    }

    public static void reportDialogShow(String name, long gameId, String packageName, String bootMode,
                                        String sellingPointType, String sellingPointId, String status,
                                        String giftState) {
        // Same fields as the guide events; only the event name differs, remind_popup instead of
        // guide_popup.
        popup("remind_popup_show", name, gameId, packageName, bootMode, sellingPointType, sellingPointId,
                status, giftState).send();
    }

    public static void reportDialogClick(String name, long gameId, String packageName, String action,
                                         String bootMode, String sellingPointType, String sellingPointId,
                                         String status, String giftState) {
        popup("remind_popup_click", name, gameId, packageName, bootMode, sellingPointType, sellingPointId,
                status, giftState).put("action", action).send();
    }

    public static void reportDialogDuration(String name, long gameId, String packageName, long seconds,
                                            String bootMode, String sellingPointType, String sellingPointId,
                                            String status, String giftState) {
        popup("remind_popup_duration", name, gameId, packageName, bootMode, sellingPointType, sellingPointId,
                status, giftState).put("duration", seconds).send();
    }

    // ---- a game shown or clicked ----

    private static EventTracker.EventBuilder withLog(String event, GameLogInfo logInfo) {
        // Starts the event and, when a log info is given, merges every key of its bundle. A null
        // log info gives an event with only the keys the caller adds.
        EventTracker.EventBuilder builder = EventTracker.builder().event(event);
        if (logInfo != null) {
            builder.putAll(logInfo.toBundle());
        }
        return builder;
    }

    /** A log info for a game found installed on the device rather than from a list. */
    public static GameLogInfo buildLocalGameLogInfo(String packageName, int position, GameShowScene scene,
                                                    String installDate) {
        // Without a package name, no log info is made and null is returned. Passing that null to
        // withLog sends the event with no game keys.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        GameLogInfo info = GameLogInfo.newInstance().setPackageName(packageName).setGamePosition(position)
                .setSource(scene);
        // installDate is attached as the report entry install_date.
        info.addReports(Collections.singletonMap("install_date", installDate));
        return info;
    }

    public static void reportShow(GameLogInfo logInfo) {
        withLog("game_show", logInfo).send();
    }

    public static void reportClick(GameLogInfo logInfo, String action) {
        withLog("game_click", logInfo).put("action", action).send();
    }

    public static void reportGameClick(GameLogInfo logInfo, boolean isAuto) {
        // reportClick and reportGameClick both send game_click. The first adds action, and this
        // one adds is_auto as 1 or 0.
        withLog("game_click", logInfo).put("is_auto", isAuto ? 1 : 0).send();
    }

    public static void reportGameEvent(GameLogInfo logInfo, String action) {
        // reportGameEvent and reportGameAction both send game_action, and only reportGameAction
        // adds is_auto.
        withLog("game_action", logInfo).put("action", action).send();
    }

    public static void reportGameAction(GameLogInfo logInfo, String action, boolean isAuto) {
        withLog("game_action", logInfo).put("action", action).put("is_auto", isAuto ? 1 : 0).send();
    }

    public static void report(GameLogInfo logInfo, String action, boolean isAuto) {
        // Alias of reportGameAction with the same arguments.
        reportGameAction(logInfo, action, isAuto);
    }

    public static void reportGameOpen(GameLogInfo logInfo, boolean openedBefore) {
        // is_first_open is the inverse of openedBefore: true gives 0, and false gives 1.
        withLog("game_open", logInfo).put("is_first_open", openedBefore ? 0 : 1).send();
    }

    public static void reportLaunch(GameLogInfo logInfo, boolean openedBefore) {
        withLog("game_launch", logInfo).put("is_first_open", openedBefore ? 0 : 1).send();
    }

    // ---- download, install and open steps ----

    private static EventTracker.EventBuilder game(String event, GameDownloadModel model) {
        // Builds the event from a GameDownloadModel. A null model returns the bare event, so the
        // caller's extra keys are still sent.
        EventTracker.EventBuilder builder = EventTracker.builder().event(event);
        if (model == null) {
            return builder;
        }
        // mode is derived from isPluginMode: true gives plugin, and false gives native.
        builder.put("game_id", model.getGameId()).put("game_name", model.getGameName())
                .put("pkg_name", model.getGamePackageName()).put("game_version", model.getVersionName())
                .put("mode", model.isPluginMode() ? "plugin" : "native");
        // The log info is reached through getGameInfo. A model without game info skips the log
        // keys instead of failing.
        GameLogInfo logInfo = model.getGameInfo() != null ? model.getGameInfo().getGameLogInfo() : null;
        if (logInfo != null) {
            builder.putAll(logInfo.toBundle());
        }
        return builder;
    }

    public static void reportLaunch(GameDownloadModel model) {
        // The event name game_launch is also used by reportLaunch(GameLogInfo, boolean), which
        // adds is_first_open; this overload adds the model's fields instead.
        game("game_launch", model).send();
    }

    public static void reportOpenAttempt(GameDownloadModel model) {
        game("game_open_attempt", model).send();
    }

    public static void reportModelLoaded(GameDownloadModel model) {
        // status is -1 when the model is null, and the model's own status otherwise.
        // reportDownloadEvent uses the same rule.
        game("game_model_loaded", model).put("status", model == null ? -1 : model.getStatus()).send();
    }

    public static void reportDownloadedGame(GameDownloadModel model, int status) {
        // Here status comes from the caller rather than from the model.
        game("downloaded_game_status", model).put("status", status).send();
    }

    public static void reportDownloadEvent(GameDownloadModel model) {
        game("game_download", model).put("status", model == null ? -1 : model.getStatus()).send();
    }

    public static void reportDownloadStart(GameDownloadModel model) {
        game("download_start", model).send();
    }

    public static void reportDownloadPause(GameDownloadModel model, String reason) {
        // reason is sent under the key pause_type.
        game("download_pause", model).put("pause_type", reason).send();
    }

    public static void reportDownloadContinue(GameDownloadModel model) {
        game("download_continue", model).send();
    }

    public static void reportDownloadFailed(GameDownloadModel model, JSONObject extra) {
        // The extra JSON is turned into its string form under fail_info. A null extra passes null
        // as the value.
        game("download_failed", model).put("fail_info", extra == null ? null : extra.toString()).send();
    }

    public static void reportPluginFinished(GameDownloadModel model) {
        // The download_finish and install_finish events each have a plugin method and a native
        // method. These differ only in the install_type value they put, not in the model's
        // isPluginMode, which still decides mode.
        game("download_finish", model).put("install_type", "plugin").send();
    }

    public static void reportNativeFinished(GameDownloadModel model) {
        game("download_finish", model).put("install_type", "native").send();
    }

    public static void reportPluginInstalled(GameDownloadModel model) {
        game("install_finish", model).put("install_type", "plugin").send();
    }

    public static void reportNativeInstalled(GameDownloadModel model) {
        game("install_finish", model).put("install_type", "native").send();
    }

    /** The install of a game known only by its short info. */
    public static void reportInstalled(GameShortInfo info) {
        // Follows game() for a GameShortInfo, but without log info. Here install_type is derived
        // from isPlugin, whereas in the GameDownloadModel methods the caller picks it.
        EventTracker.EventBuilder builder = EventTracker.builder().event("install_finish");
        if (info != null) {
            builder.put("game_id", info.getGameId()).put("game_name", info.getName())
                    .put("pkg_name", info.getPackageName()).put("game_version", info.getVersionName())
                    .put("install_type", info.isPlugin() ? "plugin" : "native");
        }
        // Sent even when info is null, as a bare install_finish.
        builder.send();
    }

    public static void reportInstallSuccess(GameDownloadModel model) {
        game("install_success", model).send();
    }

    public static void reportInstallFailed(GameDownloadModel model, JSONObject extra) {
        // Same fail_info handling as reportDownloadFailed.
        game("install_failed", model).put("fail_info", extra == null ? null : extra.toString()).send();
    }

    public static void reportInstallDuration(GameDownloadModel model, long durationMillis) {
        // durationMillis is sent unchanged under duration, with no unit conversion here.
        game("install_duration", model).put("duration", durationMillis).send();
    }
}
