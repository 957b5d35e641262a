package com.bd.ad.v.game.center.videoeditor.params

import android.content.Intent

/**
 * Holds the report parameters of the last video editor launch, taken from the extras of the
 * intent that starts the editor, and tells listeners when they change.
 */
object EditorParamsManager {
    private val params = HashMap<String, String>()
    private val listeners = ArrayList<VideoParamsListener>()

    /** Replaces the parameters with the intent's non-null extras, as strings. */
    fun updateIntent(intent: Intent?) {
        val copy: Map<String, String>
        val targets: List<VideoParamsListener>
        synchronized(this) {
            params.clear()
            intent?.extras?.let { extras ->
                for (key in extras.keySet()) {
                    extras.get(key)?.let { params[key] = it.toString() }
                }
            }
            copy = HashMap(params)
            targets = ArrayList(listeners)
        }
        // Listeners may remove themselves while being told.
        targets.forEach { it.onParamsChanged(copy) }
    }

    @Synchronized
    fun getEditorParams(): Map<String, String> = HashMap(params)

    /** Share entries publish the video of the last editor launch, so they report its parameters. */
    @Synchronized
    fun getShareParams(): Map<String, String> = HashMap(params)

    @Synchronized
    fun addListener(listener: VideoParamsListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @Synchronized
    fun removeListener(listener: VideoParamsListener) {
        listeners.remove(listener)
    }
}
