/*
 * Sends video-editing analytics events through EventTracker. Each public method creates a builder
 * and lets fillCommonParams add the game id and name, looked up by package, plus the four static
 * context strings. It then sets its own event name and extra keys and reports the event. Success
 * and failure share the event name video_edit_request_result and are told apart by the result key.
 */
package com.bd.ad.v.game.center.videoeditor.sodownloader;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VideoEditEventReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Context shared by all events. Nothing in this class writes them; they start empty and go out
     * as they stand on every report until some caller changes them.
     */
    public static String videoUuid = "";
    public static String fromType = "";
    public static String from = "";
    public static String recordType = "";

    public static void reportEditRequest(String gamePackage) {
        if (PatchProxy.proxy(new Object[]{gamePackage}, null, changeQuickRedirect, true, 32624).isSupported) {
            return;
        }
        EventTracker.EventBuilder builder = new EventTracker.EventBuilder();
        fillCommonParams(gamePackage, builder);
        builder.event("video_edit_request")
                .build()
                .report();
    }

    public static void reportFirstLoadResult(String gamePackage, long duration) {
        if (PatchProxy.proxy(new Object[]{gamePackage, new Long(duration)}, null, changeQuickRedirect, true, 32626).isSupported) {
            return;
        }

        EventTracker.EventBuilder builder = new EventTracker.EventBuilder();
        fillCommonParams(gamePackage, builder);
        // The duration value is passed through unchanged; its unit is whatever the caller
        // measured.
        builder.event("edit_first_load_result")
                .put("duration", duration)
                .build()
                .report();
    }


    public static void reportRequestSuccess(String gamePackage) {
        if (PatchProxy.proxy(new Object[]{gamePackage}, null, changeQuickRedirect, true, 32622).isSupported) {
            return;
        }
        EventTracker.EventBuilder builder = new EventTracker.EventBuilder();
        fillCommonParams(gamePackage, builder);
        builder.event("video_edit_request_result")
                .put("result", "success")
                .build()
                .report();
    }

    /**
     * 失败原因
     *
     * @param failStep         0:下载失败 1：解压失败 2：加载内存失败 3：其他
     * @param failMessageExtra 失败的扩展信息
     */
    public static void reportRequestFail(String gamePackage, int failStep, String failMessageExtra) {
        if (PatchProxy.proxy(new Object[]{gamePackage, new Integer(failStep), failMessageExtra}, null, changeQuickRedirect, true, 32625).isSupported) {
            return;
        }
        EventTracker.EventBuilder builder = new EventTracker.EventBuilder();
        fillCommonParams(gamePackage, builder);
        // fail_code keeps the raw step number and fail_msg its label, so an unlisted step such as
        // 7 is sent as code 7 with other_fail.
        builder.event("video_edit_request_result")
                .put("result", "fail")
                .put("fail_code", failStep)
                .put("fail_msg", getFailReason(failStep))
                .put("fail_msg_ext", failMessageExtra)
                .build()
                .report();
    }

    private static void fillCommonParams(String gamePackage, EventTracker.EventBuilder builder) {
        if (PatchProxy.proxy(new Object[]{gamePackage, builder}, null, changeQuickRedirect, true, 32623).isSupported) {
            return;
        }
        // A null or empty package skips the lookup, and the event goes out without game_id and
        // game_name.
        if (!TextUtils.isEmpty(gamePackage)) {
            try {
                // Any Throwable from the registry is swallowed so a failed lookup never stops the
                // report; a null model likewise just leaves out the game fields.
                GameDownloadModel gameModel = PluginGameRegistry.getInstance().findGameModel(gamePackage);
                if (gameModel != null) {
                    builder.put("game_id", gameModel.getGameId())
                            .put("game_name", gameModel.getGameName());
                }
            } catch (Throwable ignore) {

            }
        }
        // Added after the game fields and on every path, including when the lookup failed.
        builder.put("video_uuid", videoUuid);
        builder.put("from_type", fromType);
        builder.put("from", from);
        builder.put("record_type", recordType);
    }

    /**
     * 0, 1 and 2 map to download, unzip and in-memory load failures; every other value, 3
     * included, falls through to other_fail.
     */
    private static String getFailReason(int failStep) {
        if (failStep == 0) {
            return "download_fail";
        } else if (failStep == 1) {
            return "unzip_fail";
        } else if (failStep == 2) {
            return "load_in_memory_fail";
        }
        return "other_fail";
    }
}
