/*
 * Listens to player events on a SimpleMediaView and reports play, buffering, pause and completion
 * statistics for the bound game. handleVideoEvent sends event types 100, 104, 105, 106, 102 and
 * 115 to one handler each, and the handlers share timestamp fields. The engine-play time set by
 * 104 feeds the startup delay in the 105 report. The play time set by 100 or 105 feeds the watch
 * time reported on 106, and the position captured on 115 goes into later pause reports. Reports
 * are skipped while no game is bound, and every event is still passed on to the base layer.
 */
package com.bd.ad.v.game.center.gamedetail2.report

import android.os.SystemClock

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.gamedetail2.helper.GameDetailImageStatHelper
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.VideoBufferListener
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoRef

class VideoPlayReportLayer(val mediaView: SimpleMediaView) : BaseVideoLayer() {

    /**
     * 记录引擎play的时间
     */
    private var enginePlayStartTime = 0L

    /**
     * 记录视频play开始的时间
     */
    private var videoPlayStartTime = 0L

    /**
     * 记录缓冲开始的时间
     */
    private var bufferStartTime = 0L

    /**
     * Stays null until bind, and each report is skipped while it is null.
     */
    private var gameSummary: GameSummaryBean? = null
    /**
     * resolution and duration are captured on play (105) and reused by the pause and completion
     * reports, so those reports carry the values from the latest play event, or the defaults
     * before one.
     */
    private var resolution: Resolution? = null
    private var duration: Int = 0
    /**
     * Size in KB of the video stream that matches the captured resolution, or 0 when none matches.
     */
    private var resolutionSize: Int = 0
    /**
     * Updated only by event 115, so a pause before that event reports 0 or the previous value.
     */
    private var currentPosition: Int = 0
    private var position: Int = -1

    fun bind(game: GameSummaryBean, position: Int) {
        PatchProxy.proxy(arrayOf(game, position), this, redirect, false, 22631).apply {
            if (isSupported) return
        }
        gameSummary = game
        this.position = position
    }

    override fun getZIndex(): Int {
        return VideoLayerType.VIDEO_PLAY_REPORT
    }

    override fun getSupportEvents(): ArrayList<Int> {
        return supportEvents
    }

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        PatchProxy.proxy(arrayOf(event), this, redirect, false, 22637).apply {
            if (isSupported) return result as Boolean
        }
        when (event?.type) {
            100 -> {
                handleEngineInit()
            }
            104 -> {
                handleEnginePlayStart()
            }
            105 -> {
                handleVideoPlay()
            }
            106 -> {
                handleVideoPause()
            }
            102 -> {
                handleVideoCompleted()
            }
            115 -> {
                handlePreRelease()
            }
        }
        // The base implementation still runs for every event, whether or not it was handled here.
        return super.handleVideoEvent(event)
    }

    private fun handleEngineInit() {
        PatchProxy.proxy(arrayOf(), this, redirect, false, 22632).apply {
            if (isSupported) return
        }
        VLog.d("VideoPlayReportLayer", "onEngineInitPlay")
        // elapsedRealtime here pairs with the elapsedRealtime read in handleVideoPause; event 105
        // later overwrites this value.
        videoPlayStartTime = SystemClock.elapsedRealtime()
        // The listener is registered only if an engine exists at this point; with no engine, no
        // buffering is reported.
        mediaView.videoEngine?.setVideoBufferListener(object : VideoBufferListener {
            override fun onBufferStart(code: Int) {
                PatchProxy.proxy(arrayOf(code), this, redirect, false, 22628).apply {
                    if (isSupported) return
                }
                VLog.d("VideoPlayReportLayer", "onBufferStart: $code")
                bufferStartTime = SystemClock.uptimeMillis()

            }

            override fun onBufferEnd(code: Int) {
                PatchProxy.proxy(arrayOf(code), this, redirect, false, 22629).apply {
                    if (isSupported) return
                }
                VLog.d("VideoPlayReportLayer", "onBufferEnd: $code")
                // An end with no recorded start is ignored, and clearing the start afterwards
                // pairs each start with at most one report.
                if (bufferStartTime == 0L) return
                val endTimestamp = SystemClock.uptimeMillis()
                val bufferDuration = endTimestamp - bufferStartTime
                bufferStartTime = 0

                gameSummary?.let {
                    // The resolution and its size are read from the player at this moment, not
                    // taken from the values captured on play.
                    GameDetailImageStatHelper.reportVideoBuffer(mediaView, videoStateInquirer, videoStateInquirer.resolution, sizeOfResolution(videoStateInquirer.resolution).toInt(), gameSummary!!, position, bufferDuration)
                }
            }
        })
    }

    private fun handleEnginePlayStart() {
        PatchProxy.proxy(arrayOf(), this, redirect, false, 22636).apply {
            if (isSupported) return
        }
        VLog.d("VideoPlayReportLayer", "onEnginePlayStart")
        enginePlayStartTime = SystemClock.uptimeMillis()

    }

    private fun handleVideoPlay() {
        PatchProxy.proxy(arrayOf(), this, redirect, false, 22634).apply {
            if (isSupported) return
        }
        VLog.d("VideoPlayReportLayer", "onVideoPlay")
        videoPlayStartTime = SystemClock.elapsedRealtime()
        duration = videoStateInquirer.duration
        resolution = videoStateInquirer.resolution
        resolution?.let {
            resolutionSize = sizeOfResolution(it).toInt()
        }


        gameSummary?.let {
            // The startup delay is the uptime since event 104; if 104 never arrived,
            // enginePlayStartTime is 0 and the value is the whole uptime.
            GameDetailImageStatHelper.reportVideoPlay(mediaView, videoStateInquirer, resolution, resolutionSize, gameSummary!!, position, (SystemClock.uptimeMillis() - enginePlayStartTime).toInt())
        }
    }

    private fun handleVideoPause() {
        PatchProxy.proxy(arrayOf(), this, redirect, false, 22639).apply {
            if (isSupported) return
        }
        VLog.d("VideoPlayReportLayer", "onVideoPause: $enginePlayStartTime, ${gameSummary?.name}")
        // A pause is reported only after an engine-play event has been seen and a game is bound;
        // watch time is measured in milliseconds from the last play or init timestamp.
        if (enginePlayStartTime > 0 && gameSummary != null) {
            val watchTimeInMs = SystemClock.elapsedRealtime() - videoPlayStartTime
            GameDetailImageStatHelper.reportVideoPause(mediaView, videoStateInquirer,
                    resolution, resolutionSize, duration, currentPosition, gameSummary!!, position, watchTimeInMs)

        }
        // Cleared on every pause, whether or not a report was sent.
        videoPlayStartTime = 0
    }

    private fun handleVideoCompleted() {
        PatchProxy.proxy(arrayOf(), this, redirect, false, 22640).apply {
            if (isSupported) return
        }

        VLog.d("VideoPlayReportLayer", "onVideoCompleted")
        gameSummary?.let {
            GameDetailImageStatHelper.reportVideoComplete(mediaView, videoStateInquirer, resolution, resolutionSize, gameSummary!!, position)
        }
    }

    private fun handlePreRelease() {
        PatchProxy.proxy(arrayOf(), this, redirect, false, 22633).apply {
            if (isSupported) return
        }
        VLog.d("VideoPlayReportLayer", "onVideoPreRelease currentPosition=${videoStateInquirer.currentPosition}")
        currentPosition = videoStateInquirer.currentPosition
    }

    private fun sizeOfResolution(resolution: Resolution?): Long {
        PatchProxy.proxy(arrayOf(resolution), this, redirect, false, 22630).apply {
            if (isSupported) return result as Long
        }
        // Converts the matching stream's byte size to KB by integer division, e.g. 2,500,000 bytes
        // gives 2441; no match gives 0.
        return findVideoInfo(resolution)?.let {
            it.mSize / 1024
        } ?: 0
    }

    private fun findVideoInfo(resolution: Resolution?): VideoInfo? {
        PatchProxy.proxy(arrayOf(resolution), this, redirect, false, 22635).apply {
            if (isSupported) return result as VideoInfo?
        }
        // Scans the player's video infos, skipping null and non-video entries, and returns the
        // first whose resolution string equals the requested one; with a null resolution this
        // matches an entry whose own resolution is null.
        videoStateInquirer?.videoInfos?.let {
            val count = it.size()
            for (i in 0 until count) {
                val valueAtIndex = it.valueAt(i)
                if (valueAtIndex == null || valueAtIndex.mediatype != VideoRef.TYPE_VIDEO) {
                    continue
                }
                if (valueAtIndex.resolution?.toString(VideoRef.TYPE_VIDEO) == resolution?.toString(VideoRef.TYPE_VIDEO)) {
                    return valueAtIndex
                }
            }
        }
        return null
    }

    companion object {
        public var redirect: ChangeQuickRedirect? = null
        /**
         * Returned by getSupportEvents as the event types this layer receives.
         */
        private val supportEvents = arrayListOf(100, 104, 105, 106, 102, 115, 101)

    }
}
