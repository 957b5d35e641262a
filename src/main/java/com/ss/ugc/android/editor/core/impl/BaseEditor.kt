/*
 * Gives every editor shared access to the editing context. The model, editor and player are read
 * once at construction, the main track on first use, and the selection and transition slots afresh
 * on every access. The protected player helpers forward to the PlayerController, so subclasses can
 * pause, seek and set ranges without holding it.
 */
package com.ss.ugc.android.editor.core.impl

import android.os.Handler
import android.os.Looper
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.EditorContext
import com.ss.ugc.android.editor.core.isValid
import com.ss.ugc.android.editor.core.manager.PlayerController

/**
 * Base editor that retrieves nleModel、nleEditor、player and other necessary data from editorContext.
 */
open class BaseEditor(protected val editorContext: EditorContext) {
    /**
     * These values are fixed when the editor is built, so a later change to the same properties on
     * editorContext is not seen here.
     */
    protected val nleModel: NLEModel = editorContext.nleModel
    protected val nleEditor: NLEEditor = editorContext.nleEditor
    protected val mainHandler: Handler = Handler(Looper.getMainLooper())
    protected val videoPlayer: PlayerController = editorContext.videoPlayer
    /**
     * Read from the context on first access, then cached for this editor's lifetime.
     */
    protected val mainTrack: NLETrack by lazy { editorContext.nleMainTrack }

    /**
     * Has a custom getter, so each read reflects the context's current selection and may be null.
     */
    protected val selectedNleTrackSlot: NLETrackSlot?
        get() = editorContext.selectedNleTrackSlot

    protected val selectedNleTrack: NLETrack?
        get() = editorContext.selectedNleTrack

    protected val preTransitionNleSlot: NLETrackSlot?
        get() = editorContext.preTransitionNleSlot

    protected val nextTransitionNleSlot: NLETrackSlot?
        get() = editorContext.nextTransitionNleSlot

    fun isValidTrack(track: NLETrack) = track.isValid()

    protected fun pausePlayer() {
        videoPlayer.pause()
    }

    protected fun resumePlayer() {
        videoPlayer.resume()
    }

    protected fun updatePlayerRange(startTime: Int, endTime: Int) {
        videoPlayer.updateRange(startTime, endTime)
    }

    protected fun getPlayerPosition(): Int {
        return videoPlayer.getCurrentPosition()
    }

    protected fun setPlayerPosition(time: Int) {
        videoPlayer.setPosition(time)
    }

    protected fun seekTo(newPos: Int) {
        videoPlayer.seekTo(newPos)
    }

    protected fun seekTo(newPos: Int, syncSeek: Boolean) {
        videoPlayer.seekTo(newPos, syncSeek = syncSeek)
    }

}
