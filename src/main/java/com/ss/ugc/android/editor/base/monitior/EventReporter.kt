package com.ss.ugc.android.editor.base.monitior

import com.bd.ad.v.game.center.videoeditor.callback.VideoEditorMonitorReporter

/** Sends the editor's events through the host's editor event reporter. */
object EventReporter {

    fun report(eventName: String, params: MutableMap<String, Any>) {
        val values = HashMap<String, String>()
        params.forEach { (key, value) -> values[key] = value.toString() }
        VideoEditorMonitorReporter.trackEvent(eventName, values)
    }
}
