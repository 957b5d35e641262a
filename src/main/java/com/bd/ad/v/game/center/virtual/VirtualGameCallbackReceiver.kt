/*
 * Receives broadcasts from games running in the virtual environment and turns each recognised
 * action into either a VirtualManager call or an AppLogger event. Most branches read an event name
 * and a Bundle or a Parcelable report model from the intent, find the game by package name in
 * GameModelManager, add its id and name, and sometimes its version, game type or install type,
 * then send the event. The app_event_report, keep-alive and force-update branches also flush
 * EventBusManager after sending. Actions that match no branch are ignored.
 */
package com.bd.ad.v.game.center.virtual

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bd.ad.mira.virtual.floating.model.FloatTaskReportModel
import com.bd.ad.mira.virtual.floating.model.VirtualFloatReportModel
import com.bd.ad.v.game.center.applog.AppLogReporter
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.common.event.manager.EventBusManager
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.utils.Constants
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.Serializable
import java.util.HashMap

class VirtualGameCallbackReceiver : BroadcastReceiver() {

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

    }

    override fun onReceive(context: Context, intent: Intent) {
        if (PatchProxy.proxy(arrayOf(context, intent), this, quickRedirect, false, 17700).isSupported) {
            return
        }

        val action = intent.action
        // A null or empty action ends processing before any branch is tried.
        if (action.isNullOrEmpty()) {
            return
        }

        if (action == "GAME_OPEN") {
            val packageName = intent.getStringExtra("packageName")
            // -1 is passed when the intent carries no processId.
            val processId = intent.getIntExtra("processId", -1)
            val hash = intent.getStringExtra("hash")
            VirtualManager.getInstance().onGameOpen(packageName, processId, hash)
        } else if (action == "GAME_LOG_EVENT") {
            val eventName = intent.getStringExtra("eventName")
            val bundle = intent.getBundleExtra("bundle")
            // In this branch the event is dropped entirely when pkg_name is absent or no game
            // matches it, unlike the circle and record branches, which still send.
            val packageName = bundle.getString("pkg_name")?: return
            val downloadModel = GameModelManager.getInstance().getGameByPackage(packageName) ?: return
            bundle.putString("game_id", downloadModel.gameId.toString())
            bundle.putString("game_name", downloadModel.name)
            bundle.putString("game_version", downloadModel.versionName)
            // Extra report fields from gameLogInfo are added only for game_duration events, and
            // only when both gameInfo and gameLogInfo exist.
            if ("game_duration" == eventName && downloadModel.gameInfo != null && downloadModel.gameInfo.gameLogInfo != null) {
                AppLogReporter.appendReports(downloadModel.gameInfo.gameLogInfo.reports, bundle)
            }
            // Every event whose name begins with adskip gets game_type, which falls back to
            // "normal" when gameInfo or its type is null.
            if (eventName.startsWith("adskip")) {
                bundle.putString("game_type", downloadModel.gameInfo?.gameType?: "normal")
            }
            AppLogger.newBuilder().eventName(eventName).putAll(bundle).build().send()
        } else if (action == "ACTION_GAME_CIRCLE_EVENT") {
            val eventName = intent.getStringExtra("eventName")
            val bundle = intent.getBundleExtra("bundle")
            // A missing bundle, package name or game only skips the enrichment; the event is still
            // sent with whatever bundle arrived.
            bundle?.let {
                val packageName = it.getString("pkg_name")
                packageName?.let {
                    val downloadModel = GameModelManager.getInstance().getGameByPackage(packageName)
                    downloadModel?.let {
                        bundle.putString("game_id", downloadModel.gameId.toString())
                        bundle.putString("game_name", downloadModel.name)
                    }
                }
            }
            AppLogger.newBuilder().eventName(eventName).putAll(bundle).build().send()
        } else if (action == "ACTION_GAME_RECORD_EVENT") {
            val eventName = intent.getStringExtra("eventName")
            val bundle = intent.getBundleExtra("bundle")
            bundle?.let {
                val packageName = it.getString("pkg_name")
                packageName?.let {
                    val downloadModel = GameModelManager.getInstance().getGameByPackage(packageName)
                    downloadModel?.let {
                        bundle.putString("game_id", downloadModel.gameId.toString())
                        bundle.putString("game_name", downloadModel.name)
                        // A bootMode of "PLUGIN" is reported as plugin, and any other value as
                        // install.
                        val type = if ("PLUGIN" == downloadModel.gameInfo.bootMode) "plugin" else "install"
                        bundle.putString("install_type", type)
                    }
                }
            }
            AppLogger.newBuilder().eventName(eventName).putAll(bundle).build().send()
        } else if ("ACTION_FLOAT_EVENT" == action) {
            val eventName = intent.getStringExtra("eventName")
            val bundle = intent.getBundleExtra("bundle")
            // A missing model drops the event; a missing game still sends it with the model's own
            // id and name fields.
            val model: VirtualFloatReportModel = bundle.getParcelable("model") ?: return
            val downloadModel = GameModelManager.getInstance().getGameByPackage(model.pkg_name)
            downloadModel?.let {
                model.game_id = downloadModel.getGameId().toString()
                model.game_name = downloadModel.getGameName()
            }
            AppLogger.newBuilder().eventName(eventName).putAll(model.toBundle()).build().send()
        } else if ("ACTION_FLOAT_OPEN_EVENT" == action) {
            val eventName = intent.getStringExtra("eventName")
            val bundle = intent.getBundleExtra("bundle")
            val model: VirtualFloatReportModel = bundle.getParcelable("model") ?: return
            val downloadModel = GameModelManager.getInstance().getGameByPackage(model.pkg_name)
            downloadModel?.let {
                model.game_id = downloadModel.getGameId().toString()
                model.game_name = downloadModel.getGameName()
            }
            // This differs from the float event branch only in converting the model with
            // toOpenBundle.
            AppLogger.newBuilder().eventName(eventName).putAll(model.toOpenBundle()).build().send()
        } else if ("ACTION_GAME_TASK_STATE" == action) {
            val eventName = intent.getStringExtra("eventName")
            val bundle = intent.getBundleExtra("bundle")
            // One event is sent per model, each enriched separately, so an empty list sends
            // nothing.
            val modelList: ArrayList<FloatTaskReportModel> = bundle.getParcelableArrayList("model") ?: return
            modelList.forEach { model ->
                val downloadModel = GameModelManager.getInstance().getGameByPackage(model.pkg_name)
                downloadModel?.let {
                    model.game_id = downloadModel.getGameId().toString()
                    model.game_name = downloadModel.getGameName()
                }
                AppLogger.newBuilder().eventName(eventName).putAll(model.toReportStateBundle()).build().send()
            }
        } else if ("ACTION_GAME_GET_REWARD" == action) {
            val eventName = intent.getStringExtra("eventName")
            val bundle = intent.getBundleExtra("bundle")
            // A single reward model is converted with the same toReportStateBundle as the
            // task-state branch, while the reward-result branch below uses
            // toGetRewardResultBundle.
            val model: FloatTaskReportModel = bundle.getParcelable("model") ?: return
            val downloadModel = GameModelManager.getInstance().getGameByPackage(model.pkg_name)
            downloadModel?.let {
                model.game_id = downloadModel.getGameId().toString()
                model.game_name = downloadModel.getGameName()
            }
            AppLogger.newBuilder().eventName(eventName).putAll(model.toReportStateBundle()).build().send()
        } else if ("ACTION_GAME_GET_REWARD_RESULT" == action) {
            val eventName = intent.getStringExtra("eventName")
            val bundle = intent.getBundleExtra("bundle")
            val model: FloatTaskReportModel = bundle.getParcelable("model") ?: return
            val downloadModel = GameModelManager.getInstance().getGameByPackage(model.pkg_name)
            downloadModel?.let {
                model.game_id = downloadModel.getGameId().toString()
                model.game_name = downloadModel.getGameName()
            }
            AppLogger.newBuilder().eventName(eventName).putAll(model.toGetRewardResultBundle()).build().send()
        } else if ("ACTION_GAME_REQUEST_PERMISSION" == action || "ACTION_GAME_ON_PERMISSION_RESULT" == action) {
            val eventName = intent.getStringExtra("eventName")
            val bundle = intent.getBundleExtra("bundle")
            // For both permission actions the package name arrives under the game_name key; when a
            // game matches, the value is replaced with the real game name.
            val packageName = bundle.getString("game_name")!!
            val downloadModel = GameModelManager.getInstance().getGameByPackage(packageName)
            // run yields the model's gameId, so the elvis fallback gives -1 only when no game
            // matches.
            val gameId = downloadModel?.run {
                bundle.putString("game_name", downloadModel.name)
                gameId
            } ?: -1
            bundle.putString("game_id", gameId.toString())
            AppLogger.newBuilder().eventName(eventName).putAll(bundle).build().send()
        } else if (action == "app_event_report") {
            val eventName = intent.getStringExtra("event_name")
            // Parameters must arrive as a serialized HashMap; any other type makes the cast null,
            // and the event is then sent with its name alone.
            val eventParams = intent.getSerializableExtra("event_params") as? HashMap<String, Serializable>
            VLog.d("LocalPushTask", "ACTION_APP_EVENT_REPORT -> eventName = $eventName, eventParams = $eventParams")
            AppLogger.newBuilder().eventName(eventName).also {
                eventParams?.keys?.forEach { key ->
                    it.put(key, eventParams[key])
                }
            }.build().send()
            // The event bus is flushed right after sending so the queued event goes out promptly.
            EventBusManager.getInstance().flush()
        } else if (action == Constants.ACTION_KEEP_ALIVE_EVENT) {
            // 保活事件
            val eventName = intent.getStringExtra("event_name")
            val eventParams = intent.getSerializableExtra("event_params") as? HashMap<String, Serializable>
            VLog.d("KeepLbLiveUtils", "ACTION_APP_EVENT_REPORT -> eventName = $eventName, eventParams = $eventParams")
            AppLogger.newBuilder().eventName(eventName).also {
                eventParams?.keys?.forEach { key ->
                    it.put(key, eventParams[key])
                }
            }.build().send()
            // This branch matches the app_event_report branch except for its action and log tag.
            EventBusManager.getInstance().flush()
        } else if ("ACTION_FORCE_UPDATE_EVENT" == action) {
            val eventName = intent.getStringExtra("eventName")
            val bundle = intent.getBundleExtra("bundle")
            // With an empty default, a missing key, an empty value and a missing bundle all end at
            // the isEmpty check below.
            val packageName = bundle?.getString("pkg_name", "")
            if (TextUtils.isEmpty(packageName)) {
                return
            }
            packageName?.run {
                val logReport = AppLogger.newBuilder()
                        .eventName(eventName)
                        .put("link_type", bundle.getString("force_update_url_type", ""))
                val downloadModel = GameModelManager.getInstance().getGameByPackage(packageName)
                downloadModel?.run {
                    logReport.put("game_id", gameId.toString())
                            .put("game_name", gameInfo?.name)
                            .put("pkg_name", packageName)
                            .put("url", bundle.getString("url", ""))
                            .put("game_version", gameInfo?.versionName)
                }
                logReport.build().send()
                // The flush runs only on this path, after the event has been sent.
                EventBusManager.getInstance().flush()
            }
        }
    }

}
