/*
 * Creates TTVideoEngine instances and turns an ad payload's video_info into a VideoUrlModel.
 * createEngine sets four integer options on a new engine before returning it. buildVideoUrlModel
 * copies video_id and play_auth_token, parses video_model_json into a VideoRef, wraps it in a
 * VideoModel and attaches it. It returns null for a null payload, a missing video_info, or any
 * exception during the build, which it logs.
 */
package com.v.raltavan.nativevideo.player2

import android.content.Context
import android.util.Log
import com.bd.ad.v.game.center.base.log.VLog
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import com.v.raltavan.model.AdInfo
import com.v.raltavan.model.VideoUrlModel
import org.json.JSONObject

object VideoEngineFactory {
    fun createEngine(context: Context): TTVideoEngine {
        val engine = TTVideoEngine(context, 0)
        // Engine option keys and values passed as raw numbers
        engine.setIntOption(160, 1)
        engine.setIntOption(11, 10)
        engine.setIntOption(12, 10)
        engine.setIntOption(4, 1)
        return engine
    }

    fun buildVideoUrlModel(payLoad: AdInfo.PayLoad?): VideoUrlModel? {
        var videoUrlModel: VideoUrlModel? = null
        if (payLoad != null) {
            try {
                val videoInfo = payLoad.ad_data?.video_info
                if (videoInfo != null) {
                    videoUrlModel = VideoUrlModel()
                    videoUrlModel.videoId = videoInfo.video_id
                    videoUrlModel.playAuthToken = videoInfo.play_auth_token
                    val videoModel = VideoModel()
                    val videoRef = VideoRef()
                    // A malformed or null video_model_json throws here, and the catch below then
                    // returns null, dropping the partly filled model.
                    videoRef.extractFields(JSONObject(videoInfo.video_model_json))
                    videoModel.setVideoRef(videoRef)
                    videoUrlModel.setVideoModel(videoModel)
                }
            } catch (e: Exception) {
                VLog.e("MY_VIDEO", "crate  videoUrlModel exception " + Log.getStackTraceString(e))
                return null
            }
        }
        // Still null here when payload or its video_info was null.
        return videoUrlModel
    }
}
