package com.ss.ugc.android.editor.core.manager

import android.view.SurfaceView
import com.bytedance.ies.nlemedia.SeekMode
import com.bytedance.ies.nlemediajava.NLEPlayer

/**
 * Control of the editor's player. Positions are in milliseconds.
 */
interface PlayerController {
    var player: NLEPlayer?
    var isPlaying: Boolean
    val currentSeconds: Int
    val duration: Int
    val reverseVideoPaths: Array<String>

    fun initPlayer(surfaceView: SurfaceView, path: String?)
    fun play()
    fun pause()
    fun prepare()
    fun destroy()
    fun seekWithCallback(start: Int, end: Int)
    fun seekWithMode(position: Int, model: SeekMode, postUpdate: Boolean)
    fun seekTo(position: Int)
    fun refreshFrame()

    /** Goes on playing from the current position. */
    fun resume() {
        isPlaying = true
        player?.play()
    }

    /** Limits playback to the range from start to end. */
    fun updateRange(start: Int, end: Int) {
        player?.setInOut(start, end)
    }

    fun getCurrentPosition(): Int = (player?.currentPosition ?: 0L).toInt()

    /** Moves the playhead and tells the editor screen. */
    fun setPosition(position: Int) {
        seekWithMode(position, SeekMode.EDITOR_SEEK_FLAG_LastSeek, true)
    }

    /** Seeks; a synchronous seek also redraws the frame at once. */
    fun seekTo(position: Int, syncSeek: Boolean) {
        seekTo(position)
        if (syncSeek) refreshFrame()
    }
}
