package com.ss.ugc.android.editor.bottom.panel.audio

import android.media.MediaPlayer

/**
 * Plays one audio at a time, keyed by an id; playAnim is told when playing starts and stops.
 */
object AudioPlayer {

    private var mediaPlayer: MediaPlayer? = null
    private var playingId: Long? = null
    private var playAnim: ((Boolean) -> Unit)? = null

    fun play(
        id: Long,
        path: String,
        playAnim: ((Boolean) -> Unit)? = null,
        onPlayComplete: (() -> Unit)? = null
    ) {
        release()
        this.playAnim = playAnim
        playingId = id
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(path)
            player.setOnPreparedListener {
                it.start()
                playAnim?.invoke(true)
            }
            player.setOnCompletionListener {
                playAnim?.invoke(false)
                playingId = null
                onPlayComplete?.invoke()
            }
            player.prepareAsync()
        } catch (e: Exception) {
            release()
        }
    }

    fun pause() {
        val player = mediaPlayer ?: return
        if (player.isPlaying) {
            player.pause()
            playAnim?.invoke(false)
        }
    }

    fun resume() {
        val player = mediaPlayer ?: return
        if (playingId != null && !player.isPlaying) {
            player.start()
            playAnim?.invoke(true)
        }
    }

    fun getMediaPlayer(): MediaPlayer? = mediaPlayer

    fun isPlaying(id: Long): Boolean = playingId == id && mediaPlayer?.isPlaying == true

    private fun release() {
        playAnim?.invoke(false)
        playAnim = null
        playingId = null
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
