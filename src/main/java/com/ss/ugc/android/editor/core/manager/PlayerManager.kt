/*
 * Wraps a single NLEPlayer behind PlayerController. initPlayer creates the player on a SurfaceView
 * and wires its end-of-playback event. play, pause and seeks are forwarded to that player, and
 * play, pause and optional seeks post 1, 0 or 3 to the key_mainViewModel LiveDataBus channel. The
 * player's own info listener fans each play-to-end event out to the listeners list, so other code
 * subscribes through addInfoListener rather than replacing that listener. seekWithCallback plays
 * only the start..end range, and a one-shot listener restores the full range when that range ends.
 * Player calls do nothing until initPlayer has run, because each one goes through player?.
 */
package com.ss.ugc.android.editor.core.manager

import android.os.Environment
import android.view.SurfaceView
import com.bytedance.ies.nlemedia.ISeekListener
import com.bytedance.ies.nlemedia.SeekMode
import com.bytedance.ies.nlemediajava.NLEPlayer
import com.bytedance.ies.nlemediajava.utils.DefaultInfoListener
import com.ss.ugc.android.editor.core.EditorContext
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlayerManager(private val editorContext: EditorContext) : PlayerController {

    override var player: NLEPlayer? = null
    /**
     * Starts true before any play(); play sets it true and pause sets it false, including the
     * pause triggered when playback reaches the end.
     */
    override var isPlaying: Boolean = true

    /**
     * Integer division of the player position, so 2500 becomes 2; with no player the result is 0.
     */
    override val currentSeconds: Int
        get() = (player?.currentPosition ?: 0L).div(1000).toInt()

    override val duration: Int
        get() = player?.duration?:0
    override val reverseVideoPaths: Array<String>
        get() = player?.reverseVideoPaths?.toTypedArray() ?: emptyArray()

    /**
     * Copy-on-write, so a listener such as PlayEndListener can remove itself while onPlayToEnd
     * iterates the list without a ConcurrentModificationException.
     */
    val listeners by lazy {
        CopyOnWriteArrayList<DefaultInfoListener>()
    }

    /**
     * Init NLEPlayer.
     *
     * @param path Resource path; falls back to the external storage root when null.
     */
    override fun initPlayer(surfaceView: SurfaceView, path: String?) {
        val resPath = path ?: Environment.getExternalStorageDirectory().absolutePath
        player = NLEPlayer(resPath, surfaceView)
        // Must follow the assignment above, because initListeners reaches the player through
        // player?.
        initListeners()
    }

    /**
     * Init player listener.
     */
    private fun initListeners() {
        player?.apply {
            setOnInfoListener(object : DefaultInfoListener() {
                override fun onPlayToEnd() {
                    // Pauses first, so isPlaying is false and 0 has been posted before subscribers
                    // hear of the end.
                    this@PlayerManager.pause()
                    listeners.forEach {
                        it.onPlayToEnd()
                    }
                }
            })
        }
        // This entry pauses again alongside the direct pause above, and each initPlayer call
        // registers one more of it.
        addInfoListener(object : DefaultInfoListener() {
            override fun onPlayToEnd() {
                pause()
            }
        })
    }

    override fun play() {
        isPlaying = true
        // Restarts from 0 when fewer than 50 remain: duration 1000 and currentSeconds 980 give 20,
        // so playback begins at 0. With no player both values are 0 and the seek does nothing.
        if (duration - currentSeconds < 50) seekTo(0)
        player?.play()
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java).postValue(1)
    }

    override fun pause() {
        isPlaying = false
        player?.pause()
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java).postValue(0)
    }

    override fun prepare() {
        player?.prepare()
    }

    override fun destroy() {
        player?.destroy()
    }

    override fun seekWithCallback(start: Int, end: Int) {
        player?.apply {
            // Seeks to start; SeekDoneListener takes over once the seek completes.
            seekDone(start, SeekDoneListener(start, end))
        }
    }

    fun addInfoListener(defaultInfoListener: DefaultInfoListener) {
        listeners.add(defaultInfoListener)
    }

    fun removeInfoListener(defaultInfoListener: DefaultInfoListener) {
        listeners.remove(defaultInfoListener)
    }

    inner class SeekDoneListener(
        private val start: Int,
        private val end: Int
    ) : ISeekListener {
        /**
         * Pauses, narrows playback to start..end, arms a one-shot end listener and then plays;
         * play can still seek to 0 when the 50 threshold is met.
         */
        override fun onSeekDone(ret: Int) {
            player?.pause()
            player?.setInOut(start, end)
            addInfoListener(PlayEndListener())
            play()
        }

        /**
         * Listen to the end of playback.
         *
         */
        inner class PlayEndListener : DefaultInfoListener() {
            override fun onPlayToEnd() {
                super.onPlayToEnd()
                // Read now, before hopping to the main thread, so the restore seeks to where the
                // range ended.
                val curPos = player?.currentPosition?.toInt() ?: 0
                // Reset to whole play
                GlobalScope.launch(Dispatchers.Main) {
                    player?.setInOut(0, -1)
                    // Divided by 1000, the same division currentSeconds uses.
                    player?.seek(
                            curPos / 1000,
                            SeekMode.EDITOR_SEEK_FLAG_LastSeek
                    )
                    player?.refreshCurrentFrame()
                }
                // Runs immediately rather than after the coroutine, so later end events no longer
                // reach this listener.
                removeInfoListener(this)
            }
        }
    }

    override fun seekWithMode(position: Int, model: SeekMode, postUpdate: Boolean) {
        player?.seek(position, model)
        if(postUpdate){
            LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java).postValue(3)
        }
    }

    override fun seekTo(position: Int) {
        player?.seek(position, SeekMode.EDITOR_SEEK_FLAG_LastSeek)
    }

    override fun refreshFrame() {
        player?.refreshCurrentFrame()
    }

    companion object

}
