/*
 * Facade over AudioPlayer for previewing a MusicItem: it chooses the audio source, then delegates
 * playback control and state queries, which are keyed by the item's id.
 */
package com.ss.ugc.android.editor.bottom.panel.music

import com.ss.ugc.android.editor.base.music.MusicItem
import com.ss.ugc.android.editor.bottom.panel.audio.AudioPlayer

object MusicPreviewPlayer {

    fun play(
        item: MusicItem,
        preferUri: Boolean,
        playAnim: ((Boolean) -> Unit),
        onPlayComplete: (() -> Unit)
    ) {
        // Source order is the item's uri when preferUri is set, else the downloaded local file,
        // else streaming from the preview URL; a null result plays nothing.
        val path = if (preferUri) item.uri
        else if (MusicDownloadManager.isDownloaded(item)) MusicDownloadManager.getLocalPath(item)
        else item.previewUrl

        if (path != null) {
            AudioPlayer.play(item.id, path, playAnim = playAnim, onPlayComplete = onPlayComplete)
        }
    }

    fun pause() {
        AudioPlayer.pause()
    }

    fun resume() {
        AudioPlayer.resume()
    }

    fun seekTo(position: Int) {
        AudioPlayer.getMediaPlayer()?.seekTo(position)
    }

    fun isPlaying(item: MusicItem): Boolean {
        return AudioPlayer.isPlaying(item.id)
    }

    fun getCurrentPosition(): Int {
        // Returns 0 when there is no player or the player throws.
        return try {
            AudioPlayer.getMediaPlayer()?.currentPosition ?: 0
        } catch (e: Exception) {
            0
        }
    }
}
