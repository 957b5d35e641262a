/*
 * Holds the shared parameters attached to editor events and forwards events to the app's tracker.
 * reportIntent or buildBaseParams first resets both maps, then fills commonParams either from the
 * editor launch intent or with a fresh video hash and source. Later, dispatchCompileParams
 * replaces extraParams from the compile intent and pushes them to registered listeners. trackEvent
 * adds commonParams after each event's own map, and getParams returns a copy of both maps
 * combined. Because this is a singleton, the state is shared by every caller and is overwritten on
 * each reset.
 */
package com.bd.ad.v.game.center.videoeditor.callback

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.bd.ad.mira.virtual.record.RecordHash
import com.bd.ad.v.game.center.base.event.AppLogSourceTrace
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry
import com.bd.ad.v.game.center.videoeditor.VideoEditorReportParams
import com.ss.ugc.android.editor.base.EditorCallbacks
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object VideoEditorMonitorReporter : EditorCallbacks.EventReporter {
    private val commonParams = HashMap<String, String>()

    private val extraParams = HashMap<String, String>()

    /**
     * Listeners are held weakly so a registered callback does not keep its owner alive, and
     * references that have been cleared are skipped during dispatch.
     */
    private val listeners = CopyOnWriteArrayList<WeakReference<ResultCallback>>()

    fun reportActivity(activity: Activity) {
        if (activity.intent == null) {
            return
        }
        val intent: Intent = activity.getIntent()
        reportIntent(intent)
    }

    fun reportIntent(intent: Intent) {
        // Clearing first means keys from an earlier session, such as game_id, do not carry over
        // when the new intent lacks them.
        clearParams()
        val params: VideoEditorReportParams = VideoEditorReportParams.fromIntent(intent)
        val gamePn = params.getGamePn()
        VLog.d("VideoEditorMonitorReporterImpl", "gamePn: $gamePn")
        VLog.d("VideoEditorMonitorReporterImpl", "veEditorParams: $params")
        if (gamePn != null) {
            val gameDownloadModel: GameDownloadModel? =
                PluginGameRegistry.getInstance().findGameModel(gamePn)
            if (null != gameDownloadModel) {
                commonParams["game_id"] = "" + gameDownloadModel.getGameId()
                val gameName: String = gameDownloadModel.getGameName()
                commonParams["game_name"] = gameName
            }
        }
        if (!TextUtils.isEmpty(params.getVideoUuid())) {
            commonParams["video_uuid"] = params.getVideoUuid()
        }
        if (!TextUtils.isEmpty(params.getFrom())) {
            commonParams["from"] = params.getFrom()
        }
        if (!TextUtils.isEmpty(params.getEditorType())) {
            commonParams["from_type"] = params.getEditorType()
        }
    }

    fun dispatchCompileParams(activity: Activity) {
        val intent: Intent? = activity.getIntent()
        val compileEvent: Serializable? =
            if (intent != null) intent.getSerializableExtra("key_video_compile_params") else null

        // If the extra is missing or is not a map, extraParams is left as it was, but listeners
        // are still notified with its current values.
        val compileParams: Map<String, String>? = compileEvent as? Map<String, String>
        if (compileParams != null) {
            extraParams.clear()
            extraParams.putAll(compileParams)
        }

        for (it in listeners) {
            it?.get()?.onResult(extraParams)
        }
    }

    fun addListener(listener: ResultCallback) {
        listeners.add(WeakReference(listener))
    }

    fun removeListener(listener: ResultCallback) {
        // CopyOnWriteArrayList iterates over a snapshot, so removing entries inside this loop does
        // not throw.
        for (it in listeners) {
            if (it != null && it.get() == listener) {
                listeners.remove(it)
            }
        }
    }

    fun getParams(): HashMap<String, String> {
        // Builds a new map, so edits to the result do not touch the shared state. extraParams is
        // added last and wins on duplicate keys.
        val params: HashMap<String, String> = HashMap(commonParams)
        params.putAll(extraParams)
        return params
    }

    fun buildBaseParams(): HashMap<String, String> {
        clearParams()
        commonParams["video_uuid"] = RecordHash.getInstance().createHash()
        commonParams["from"] = AppLogSourceTrace.getFrom()
        // Returns the live commonParams map rather than a copy, so a caller's edits change what
        // later events carry.
        return commonParams
    }

    private fun clearParams() {
        commonParams.clear()
        extraParams.clear()
    }

    override fun trackEvent(eventName: String, map: MutableMap<String, String>?) {
        EventTracker.EventBuilder().eventName(eventName).params(map).params(commonParams).build().send()
    }
}
