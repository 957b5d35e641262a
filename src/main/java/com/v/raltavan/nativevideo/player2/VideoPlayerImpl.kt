/*
 * Wraps a video engine behind the VideoPlayer interface: callers attach a render surface and a
 * data source, then call start, and after that play, pause, seekTo and release drive the engine.
 * Engine events arrive through one callback object registered at construction and are passed on to
 * weakly held listeners. A runnable on a private HandlerThread polls the position every
 * updateInterval milliseconds and reports progress until playback completes. start does not touch
 * the engine until both a surface and a data source are set, and seeking is refused until start
 * has passed that check.
 */
package com.v.raltavan.nativevideo.player2

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import android.view.SurfaceHolder
import com.bd.ad.v.game.center.base.log.VLog
import com.ss.ttvideoengine.DataSource
import com.ss.ttvideoengine.SeekCompletionListener
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineSimpleCallback
import com.ss.ttvideoengine.model.IVideoModel
import com.ss.ttvideoengine.utils.Error
import com.v.raltavan.model.VideoErrorModel
import com.v.raltavan.model.VideoUrlModel
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * 视频播放器基础实现
 */
class VideoPlayerImpl(context: Context) : VideoPlayer {

    /**
     * hasSurface and hasDataSource gate start; nothing in this class sets them back to false.
     */
    private var hasSurface = false
    private var hasDataSource = false
    /**
     * Becomes true only inside start, after its surface and data source check, so seekTo is
     * refused before then.
     */
    private var canSeek: Boolean = false
    private var isReleased: Boolean = false
    /**
     * Set by onCompletion when not looping and cleared by start and play; the progress runnable
     * stops rescheduling itself while it is true.
     */
    private var isCompleted = false

    private var isPrepared = false
    private var hasStarted = false
    private var isReady = false
    /**
     * Taken in start just before engine.play; onRenderStart measures the first frame from it, so a
     * start at 1000 ms and a first render at 1350 ms gives 350.
     */
    private var startTime: Long = 0L
    private var firstFrameTime = 0L
    /**
     * Sum of stall times whose end reason matched the start reason; bufferCount is reset for each
     * new data source.
     */
    private var bufferingTime = 0L
    private var bufferStartTime = 0L
    private var bufferReason: Int = 0
    private var bufferCount = 0

    private var isFirstFrameRendered = false
    /**
     * Stay 0 until the engine reports a size through onVideoSizeChanged.
     */
    private var frameWidth = 0
    private var frameHeight = 0

    private var holder: SurfaceHolder? = null
    private var texture: SurfaceTexture? = null
    private var surface: Surface? = null

    private var lastPosition: Long = 0L
    /**
     * Listeners are held weakly, so one with no other reference can be collected; its cleared
     * entry stays in the list and is skipped when get() returns null.
     */
    private val listeners = Collections.synchronizedList(mutableListOf<WeakReference<VideoPlayer.Listener?>>())

    /**
     * Volatile because the handler thread reads it while other threads may write it; the value is
     * in milliseconds.
     */
    @Volatile
    private var updateInterval: Int = 200
    private var engine: TTVideoEngine? = null
    private var handler: Handler? = null


    /**
     * The engine and its callback exist before the handler; the thread must be started before its
     * looper is read, and it runs until release quits that looper.
     */
    init {
        engine = VideoEngineFactory.createEngine(context)
        setEngineCallback()
        val handlerThread = HandlerThread("my_video_handler")
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    /**
     * Runs on the handler thread and reports only when the duration is known and the position
     * moved: with duration 10000, a tick at 4200 after 4000 notifies, but a second tick at 4200
     * does not.
     */
    private val progressRunnable: Runnable = object : Runnable {

        override fun run() {
            val position = getCurrentPosition()
            if (getDuration() > 0){
                if (lastPosition != position) notifyProgress(position, getDuration())
                lastPosition = position
            }
            // After completion one last tick reports duration over duration, so listeners see the
            // end even if the final poll lagged.
            if (!isCompleted) {
                handler?.postDelayed(this, updateInterval.toLong())
            } else notifyProgress(getDuration(), getDuration())
        }
    }

    private fun notifyProgress(position: Long, duration: Long) {
        // The list is copied under its own lock so this handler thread does not iterate while
        // another thread adds a listener.
        synchronized(listeners) { listeners.toList() }.forEach { it.get()?.onProgress(this, position, duration) }
    }

    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder) {
        VLog.i("MYVideoPlayer", "setSurfaceHolder: SurfaceView")
        setReady(true)
        holder = surfaceHolder
        engine?.setSurfaceHolder(surfaceHolder)
        hasSurface = true
    }

    override fun setSurface(surfaceTexture: SurfaceTexture) {
        VLog.i("MYVideoPlayer", "setSurface: TextureView")
        setReady(true)
        texture = surfaceTexture
        // The old surface is released only after the engine has been switched to the new one, so
        // the engine never holds a released surface.
        val oldSurface = surface
        surface = Surface(surfaceTexture)
        engine?.setSurface(surface)
        oldSurface?.release()
        hasSurface = true
    }

    /**
     * Exactly one source is used, in priority order: video model, then video id with its auth
     * token, then direct URL.
     */
    override fun setDataSource(model: VideoUrlModel) {
        if (model.getVideoModel() != null) {
            model.getVideoModel()?.let { setVideoModel(it) }
        } else if (!model.videoId.isNullOrEmpty()) {
            model.videoId?.let { setVideoId(it, model.playAuthToken) }
        } else if (!model.url.isNullOrEmpty()) {
            model.url?.let { setUrl(it) }
        }
        // Set even when none of the three sources is present, which still lets start pass its
        // check.
        hasDataSource = true
        bufferCount = 0
        VLog.d("MYVideoPlayer", "[player] setDataSource: videoId = ${model.videoId}, token = ${model.playAuthToken}" +
                "url = ${model.url}, videoModel = ${model.getVideoModel()}")
    }

    override val surfaceHolder: SurfaceHolder?
        get() = holder

    override val surfaceTexture: SurfaceTexture?
        get() = texture

    private fun setVideoId(videoId: String, playAuthToken: String?) {
        // The API version is set before the id and the token-backed data source that supplies the
        // fetch address.
        engine?.setPlayAPIVersion(2, null)
        engine?.setVideoID(videoId)
        val dataSource = PlayAuthDataSource(playAuthToken)
        engine?.setDataSource(dataSource)
        VLog.d("MYVideoPlayer", "setVideoId: videoId = $videoId")
    }

    private fun setUrl(url: String) {
        engine?.setDirectURL(url)
        VLog.d("MYVideoPlayer", "setUrl: url = $url")
    }

    private fun setVideoModel(videoModel: IVideoModel) {
        engine?.setVideoModel(videoModel)
        VLog.d("MYVideoPlayer", "setVideoModel: videoModel = $videoModel")
    }

    override fun start(isImmediatelyPlay: Boolean, currentPosition: Long, isUserMute: Boolean) {
        VLog.i("MYVideoPlayer", "start: ")
        // Removing before posting keeps at most one pending tick, even when start is called again.
        handler?.removeCallbacks(progressRunnable)
        isCompleted = false
        // The ticker is scheduled before the check below, so it runs even when start returns
        // early.
        handler?.postDelayed(progressRunnable, updateInterval.toLong())
        if (!hasSurface || !hasDataSource) {
            VLog.i("MYVideoPlayer", "seekTo: Can not exec play, please exec setDataSource && setSurface before seek")
            return
        }
        startTime = System.currentTimeMillis()
        engine?.play()
        hasStarted = true
        // canSeek must be true before the seekTo call just below, or that seek would be refused.
        canSeek = true
        seekTo(currentPosition)
        engine?.setIsMute(isUserMute)
    }

    override fun play() {
        VLog.i("MYVideoPlayer", "play: ")
        // A Throwable from the engine is logged and swallowed; onPlay is then not sent to
        // listeners.
        try {
            handler?.removeCallbacks(progressRunnable)
            isCompleted = false
            handler?.postDelayed(progressRunnable, updateInterval.toLong())
            engine?.play()
            listeners.forEach { it.get()?.onPlay(this) }
        } catch (t: Throwable) {
            VLog.i("MYVideoPlayer", "play: catch exception")
        }
    }

    override fun pause() {
        VLog.i("MYVideoPlayer", "pause: ")
        engine?.pause()
        listeners.forEach { it.get()?.onPause(this) }
        // Ticks stop here, so progress freezes until play or start posts the runnable again.
        handler?.removeCallbacks(progressRunnable)
    }

    fun seekTo(millisecond: Long) {
        VLog.i("MYVideoPlayer", "seekTo: ")
        if (!canSeek) {
            VLog.i("MYVideoPlayer", "seekTo: Can not exec seek, please exec setDataSource before seek")
            return
        }

        // The position is narrowed with toInt, which wraps for values beyond Int range; listeners
        // hear onSeekComplete on whichever thread the engine uses for this callback.
        engine?.seekTo(millisecond.toInt(), object : SeekCompletionListener {
            override fun onCompletion(isSuccess: Boolean) {
                listeners.forEach { it.get()?.onSeekComplete(this@VideoPlayerImpl, isSuccess) }
                VLog.i("MYVideoPlayer", "seekTo: isSuccess = $isSuccess")
            }
        })
    }

    override fun setReady(ready: Boolean) {
        isReady = ready
    }

    /**
     * Returns 0 when there is no engine, which the progress code treats as an unknown duration.
     */
    override fun getDuration(): Long = engine?.duration?.toLong() ?: 0L

    override fun getCurrentPosition(): Long = engine?.currentPlaybackTime?.toLong() ?: 0L

    /** Reported only while the duration is known, as the periodic tick does. */
    override fun updateProgress() {
        val duration = getDuration()
        if (duration > 0) notifyProgress(getCurrentPosition(), duration)
    }

    override fun isLooping(): Boolean = engine?.isLooping ?: false

    override fun setLooping(isLooping: Boolean) {
        engine?.isLooping = isLooping
    }

    /**
     * Null is ignored and a listener already present, compared by identity, is not added twice.
     */
    override fun addListener(listener: VideoPlayer.Listener?) {
        listener ?: return
        for (it in listeners) {
            if (it.get() === listener) return
        }
        listeners.add(WeakReference(listener))
    }

    override fun release() {
        // Listeners hear onRelease after the engine is released; quitSafely then drops the pending
        // delayed ticks and ends the handler thread.
        engine?.release()
        isReleased = true
        listeners.forEach { it.get()?.onRelease(this) }
        handler?.removeCallbacks(progressRunnable)
        handler?.looper?.quitSafely()
    }

    override fun setMute(isMute: Boolean) {
        VLog.i("MYVideoPlayer", "setIsMute: ")
        engine?.setIsMute(isMute)
    }

    override fun getVideoWidth(): Int {
        VLog.i("MYVideoPlayer", "getVideoWidth: ")
        return frameWidth
    }

    override fun getVideoHeight(): Int {
        VLog.i("MYVideoPlayer", "getVideoHeight: ")
        return frameHeight
    }

    // playback state 1: playing
    override fun isPlaying(): Boolean = engine?.playbackState == 1

    // playback state 2: paused
    override fun isPaused(): Boolean = engine?.playbackState == 2

    /**
     * Every event below is forwarded to the live listeners in list order; onLoadStateChanged and
     * onPrepare only log.
     */
    private fun setEngineCallback() {
        engine?.setVideoEngineSimpleCallback(object : VideoEngineSimpleCallback() {
            override fun onPlaybackStateChanged(engine: TTVideoEngine?, playbackState: Int) {
                VLog.i("MYVideoPlayer", "onPlaybackStateChanged: playbackState = $playbackState")
                listeners.forEach { it.get()?.onPlaybackStateChanged(this@VideoPlayerImpl, playbackState) }
            }

            override fun onLoadStateChanged(engine: TTVideoEngine?, loadState: Int) {
                VLog.i("MYVideoPlayer", "onLoadStateChanged: loadState = $loadState")
            }

            override fun onVideoSizeChanged(engine: TTVideoEngine?, width: Int, height: Int) {
                VLog.i("MYVideoPlayer", "onVideoSizeChanged: width = $width, height = $height")
                frameWidth = width
                frameHeight = height
                listeners.forEach {
                    it.get()?.onVideoSizeChanged(this@VideoPlayerImpl, width, height)
                }
            }

            override fun onBufferingUpdate(engine: TTVideoEngine?, percent: Int) {
                VLog.i("MYVideoPlayer", "onBufferingUpdate: percent = $percent")
                listeners.forEach {
                    it.get()?.onBufferingUpdate(this@VideoPlayerImpl, percent)
                }
            }

            override fun onPrepare(engine: TTVideoEngine?) {
                VLog.i("MYVideoPlayer", "onPrepare: ")
            }

            override fun onPrepared(engine: TTVideoEngine?) {
                VLog.i("MYVideoPlayer", "onPrepared: ")
                isPrepared = true
                listeners.forEach {
                    it.get()?.onPrepared(this@VideoPlayerImpl)
                }
            }

            override fun onRenderStart(engine: TTVideoEngine?) {
                VLog.i("MYVideoPlayer", "onRenderStart: ")
                // Time from start to the first rendered frame; if start never ran, startTime is
                // still 0 and this gives a wall-clock value instead.
                firstFrameTime = System.currentTimeMillis() - startTime
                listeners.forEach {
                    it.get()?.onFirstFrameRendered(this@VideoPlayerImpl, firstFrameTime)
                }
                isFirstFrameRendered = true
            }

            override fun onCompletion(engine: TTVideoEngine?) {
                VLog.i("MYVideoPlayer", "onCompletion: ${engine?.playbackState}")
                // When looping, the ticker keeps running through each loop while listeners still
                // get onCompleted.
                if (!isLooping()) {
                    isCompleted = true
                    handler?.removeCallbacks(progressRunnable)
                }
                listeners.forEach {
                    it.get()?.onCompleted(this@VideoPlayerImpl)
                }
            }

            override fun onError(error: Error) {
                VLog.i("MYVideoPlayer", "onError: ")
                // Only the error's code and internal code reach listeners.
                val errorModel = VideoErrorModel(error.code, error.internalCode)
                listeners.forEach {
                    it.get()?.onError(this@VideoPlayerImpl, errorModel)
                }
            }

            override fun onBufferStart(reason: Int, afterFirstFrame: Int, action: Int) {
                // The reason is kept so onBufferEnd can pair this stall with its end.
                bufferReason = reason
                bufferCount++
                bufferStartTime = System.currentTimeMillis()
                VLog.i("MYVideoPlayer", "onBufferStart: reason = $reason, afterFirstFrame = $afterFirstFrame， action = $action")
                listeners.forEach {
                    it.get()?.onBufferStart(this@VideoPlayerImpl, reason, afterFirstFrame, action)
                }
            }

            override fun onBufferEnd(reason: Int) {
                // Only an end with the same reason adds time: a start at 5000 ms and a matching
                // end at 5600 ms adds 600, while an end with another reason adds nothing.
                if (bufferReason == reason) {
                    bufferingTime += (System.currentTimeMillis() - bufferStartTime)
                }
                VLog.i("MYVideoPlayer", "onBufferEnd: reason = $reason")
                listeners.forEach {
                    it.get()?.onBufferEnd(this@VideoPlayerImpl, reason)
                }
            }
        })
    }

    /**
     * Gives the engine its fetch address with the token as the query string; paramMap and
     * apiVersion are not read.
     */
    private class PlayAuthDataSource(val token: String?) : DataSource {
        override fun apiForFetcher(paramMap: Map<String?, String?>?, apiVersion: Int): String {
            return "" + String.format("https://open.bytedanceapi.com/?%s", token)
        }
    }
}
