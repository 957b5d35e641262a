package com.v.raltavan.nativevideo.player2

import android.graphics.SurfaceTexture
import android.view.SurfaceHolder
import com.v.raltavan.model.VideoErrorModel
import com.v.raltavan.model.VideoUrlModel

/**
 * A video player of the in-app ads: where it draws, what it plays, the playback controls and the
 * listeners told of its progress.
 */
interface VideoPlayer {
    val surfaceHolder: SurfaceHolder?
    val surfaceTexture: SurfaceTexture?

    fun setSurfaceHolder(surfaceHolder: SurfaceHolder)
    fun setSurface(surfaceTexture: SurfaceTexture)
    fun setDataSource(model: VideoUrlModel)
    fun start(isImmediatelyPlay: Boolean, currentPosition: Long, isUserMute: Boolean)
    fun play()
    fun pause()
    fun setReady(ready: Boolean)
    fun getDuration(): Long
    fun getCurrentPosition(): Long
    /** Tells the listeners the current position now, outside the periodic ticks. */
    fun updateProgress()
    fun isLooping(): Boolean
    fun setLooping(isLooping: Boolean)
    fun addListener(listener: Listener?)
    fun release()
    fun setMute(isMute: Boolean)
    fun getVideoWidth(): Int
    fun getVideoHeight(): Int
    fun isPlaying(): Boolean
    fun isPaused(): Boolean

    interface Listener {
        fun onProgress(player: VideoPlayer, position: Long, duration: Long)
        fun onPlay(player: VideoPlayer)
        fun onPause(player: VideoPlayer)
        fun onSeekComplete(player: VideoPlayer, isSuccess: Boolean)
        fun onRelease(player: VideoPlayer)
        fun onPlaybackStateChanged(player: VideoPlayer, playbackState: Int)
        fun onVideoSizeChanged(player: VideoPlayer, width: Int, height: Int)
        fun onBufferingUpdate(player: VideoPlayer, percent: Int)
        fun onPrepared(player: VideoPlayer)
        fun onFirstFrameRendered(player: VideoPlayer, firstFrameTime: Long)
        fun onCompleted(player: VideoPlayer)
        fun onError(player: VideoPlayer, error: VideoErrorModel)
        fun onBufferStart(player: VideoPlayer, reason: Int, afterFirstFrame: Int, action: Int)
        fun onBufferEnd(player: VideoPlayer, reason: Int)
    }
}
