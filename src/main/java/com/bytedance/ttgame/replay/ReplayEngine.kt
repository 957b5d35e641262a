/*
 * Drives one MediaRecorder that encodes a virtual display, mirroring the projection held by
 * ProjectionManager, into an MP4 file. start moves the state to RECORDING. getStatistics stops a
 * running recording, frees the recorder and the display, moves the state to STOPPED and returns
 * duration, bitrate and file size. Times come from elapsedRealtime, so recorded time keeps
 * counting through deep sleep.
 */
package com.bytedance.ttgame.replay

import android.content.Context
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.os.SystemClock
import com.bytedance.ttgame.replay.api.ReplayError
import java.io.File

/**
 * Records the screen from the projection of ProjectionManager into an MP4 file, one recording at
 * a time.
 */
object ReplayEngine {

    enum class ReplayState { UNINITED, RECORDING, STOPPED }

    private var state = ReplayState.UNINITED
    private var recorder: MediaRecorder? = null
    private var display: VirtualDisplay? = null
    private var startTime = 0L
    private var stopTime = 0L
    private var bitrate = 0
    private var path = ""

    fun setState(state: ReplayState) {
        this.state = state
    }

    /** Milliseconds recorded so far, or of the last recording once it stopped. */
    fun getRecordTime(): Long = when (state) {
        ReplayState.RECORDING -> SystemClock.elapsedRealtime() - startTime
        // For example, a start at 10000 ms and a stop at 25000 ms report 15000 until the next
        // start.
        ReplayState.STOPPED -> stopTime - startTime
        ReplayState.UNINITED -> 0L
    }

    /** Starts recording the screen into path; throws when there is no projection or recording runs. */
    fun start(context: Context, bitrate: Int, path: String, callback: RecordCallback) {
        // check throws IllegalStateException; without it, a second start would overwrite the
        // running recorder and display.
        check(state != ReplayState.RECORDING) { "already recording" }
        val projection = ProjectionManager.projection ?: throw IllegalStateException("no media projection")
        val metrics = context.resources.displayMetrics
        // The encoder wants even sizes.
        val width = metrics.widthPixels and 1.inv()
        // Clearing bit 0 rounds odd sizes down by one; for example 1081 becomes 1080, and 2340
        // stays.
        val height = metrics.heightPixels and 1.inv()
        // MediaRecorder needs this order: source before output format, and format before encoder,
        // size and the other settings.
        val mediaRecorder = MediaRecorder().apply {
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setVideoSize(width, height)
            setVideoEncodingBitRate(bitrate)
            setVideoFrameRate(30)
            setOutputFile(path)
            // Encoder errors arrive later through this listener and go to the client as
            // OTHER_ERROR; the state stays RECORDING.
            setOnErrorListener { _, what, _ ->
                TraceLog.log("recorder error: $what")
                callback.onError(ReplayError.OTHER_ERROR.toCode())
            }
        }
        try {
            // The recorder's surface exists only after prepare, and the display must feed it
            // before start.
            mediaRecorder.prepare()
            display = projection.createVirtualDisplay(
                "ScreenRecord", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.surface, null, null
            )
            mediaRecorder.start()
        } catch (e: Exception) {
            // On failure, whatever was made so far is released and the exception rethrown;
            // recorder, path and state keep their old values.
            display?.release()
            display = null
            mediaRecorder.release()
            throw e
        }
        // Fields change only once recording has really started.
        recorder = mediaRecorder
        this.bitrate = bitrate
        this.path = path
        startTime = SystemClock.elapsedRealtime()
        state = ReplayState.RECORDING
    }

    /** Stops a running recording and returns its duration, bitrate and file size. */
    fun getStatistics(): Map<String, Long> {
        // Only a running recording is stopped; otherwise the last recording's figures come back,
        // or zeros before any start.
        if (state == ReplayState.RECORDING) {
            stopTime = SystemClock.elapsedRealtime()
            try {
                recorder?.stop()
            } finally {
                recorder?.release()
                recorder = null
                display?.release()
                display = null
                state = ReplayState.STOPPED
            }
        }
        return mapOf(
            "duration" to getRecordTime(),
            "bitrate" to bitrate.toLong(),
            "file_size" to File(path).length()
        )
    }
}
