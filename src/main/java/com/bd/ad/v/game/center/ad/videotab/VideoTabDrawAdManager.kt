/*
 * Hands draw ads to the video tab. A DrawAdLoader prefetches ads into its own queue. getVideoTabAd
 * takes one out and keeps the GMDrawAd in drawAds under the model's ad hash code, so getAd and the
 * renderer built by createRenderer can find it again. Each skipped or failed request stores a
 * reason per position in failReasons, and showAd reports that reason when no model arrived for the
 * slot. refreshAds destroys every held ad and clears both maps before requesting again.
 */
package com.bd.ad.v.game.center.ad.videotab

import android.app.Activity
import android.util.ArrayMap
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.core.model.PositionInfo
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.videotab.render.AdRenderer
import com.bd.ad.v.game.center.ad.videotab.render.VideoTabAdRenderer
import com.bd.ad.v.game.center.ad.videotab.request.DrawAdLoader
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd

class VideoTabDrawAdManager : DrawAdService {

    private var source = "video_feed"
    private val logTag = "msdk_ad_log-VTabDraw"
    private val adManager by lazy {
        DrawAdLoader()
    }

    /**
     * GMDrawAd objects handed out so far, keyed by getAdHashCode of their model; refreshAds
     * destroys and drops them.
     */
    private val drawAds = ArrayMap<Int, GMDrawAd>()
    /**
     * Last known reason per position why no ad is available, read by showAd and cleared on
     * refresh.
     */
    private val failReasons = ArrayMap<Int, String>()

    fun getTag() = logTag

    /**
     * A show failure is reported only when data is null, using the stored reason for the position
     * or unknown.
     */
    override fun showAd(position: Int, data: AdInfoModel?) {
        if (data != null) return
        AdEventReporter.reportShowFail(
            "draw_ad",
            source,
            failReasons[position] ?: "unknown",
            PositionInfo(position)
        )
    }

    /**
     * Takes at most one queued ad per call and registers its GMDrawAd so getAd can later resolve
     * the model back to the SDK object.
     */
    override fun getVideoTabAd(position: Int): AdInfoModel? {
        val pair = getDrawManager().pollPendingAd()
        if (pair != null) {
            drawAds[pair.second.getAdHashCode()] = pair.first
            return pair.second
        }
        return null
    }

    override fun getAd(data: AdInfoModel): Any? {
        return drawAds[data.getAdHashCode()]
    }

    /**
     * The loader's pending queue is not cleared here, so ads fetched before the refresh can still
     * be polled afterwards.
     */
    override fun refreshAds(activity: Activity, position: Int) {
        drawAds.forEach {
            it.value.destroy()
        }
        drawAds.clear()
        failReasons.clear()
        VLog.d(logTag, "refreshAds()")
        requestAd(position)
    }

    override fun requestAd(position: Int) {
        // When settings say ads are not ready, their status text becomes the fail reason and no
        // request is made.
        if (!VideoTabAdSettings.isAdReady()) {
            failReasons[position] = VideoTabAdSettings.getStatusText()
            return
        }
        val requestInfo = AdRequestInfo().setRitId(VideoTabAdSettings.getAdSlotId())
            .setSource(source)
            .setRequestNum(1)
        val adManager = getDrawManager()
        adManager.requestDrawAd(requestInfo, position, object : AdLoadCallback<GMDrawAd> {
            override fun onSuccess(adData: List<Pair<GMDrawAd, AdInfoModel>>) {
                // just pre-fetch ads, update cache in fetchCachedAd()
            }

            override fun onError(code: Int, msg: String?) {
                failReasons[position] = "$code-$msg"
                VLog.e(logTag, "$code-$msg")
            }

            override fun onEmpty() {
                failReasons[position] = "fill is empty"
                VLog.w(logTag, "fill is empty")
            }
        })

    }

    override fun createRenderer(viewAction: AdViewAction): AdRenderer {
        return VideoTabAdRenderer(viewAction, this)
    }

    private fun getDrawManager(): DrawAdLoader {
        return adManager
    }

}
