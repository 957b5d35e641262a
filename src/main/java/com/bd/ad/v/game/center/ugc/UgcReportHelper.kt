package com.bd.ad.v.game.center.ugc

import android.app.Activity
import android.os.Bundle
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.utils.UrlParamUtils

/**
 * Reports a user-made video as objectionable by opening the feedback page for that video.
 * Nothing opens without a live activity or a video id.
 */
object UgcReportHelper {

    fun reportVideo(activity: Activity?, videoId: String?) {
        if (activity == null || activity.isFinishing || videoId.isNullOrEmpty()) return
        val bundle = Bundle()
        bundle.putString("url", UrlParamUtils.buildUrl("/v/front/feedback?video_id=$videoId"))
        bundle.putString("title", "举报")
        bundle.putString("from", "video_report")
        Router.openWithBundle(activity, "//base/feedbackweb", bundle)
    }
}
