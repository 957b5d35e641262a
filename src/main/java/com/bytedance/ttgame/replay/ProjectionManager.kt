package com.bytedance.ttgame.replay

import android.app.Activity
import android.content.Context
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.Looper

/**
 * Holds the media projection made from the capture grant that SRService keeps.
 */
object ProjectionManager {
    var projection: MediaProjection? = null
        private set

    /** Makes the projection from SRService.projectionData; without a grant nothing changes. */
    fun start(context: Context, debug: Boolean) {
        val data = SRService.projectionData ?: return
        val manager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        projection = manager.getMediaProjection(Activity.RESULT_OK, data)?.also {
            // Newer systems want a callback before a virtual display is made; a stopped
            // projection is dropped.
            it.registerCallback(object : MediaProjection.Callback() {
                override fun onStop() {
                    projection = null
                }
            }, Handler(Looper.getMainLooper()))
        }
        if (debug) {
            TraceLog.log("projection started: ${projection != null}")
        }
    }
}
