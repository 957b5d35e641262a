package com.ss.ugc.android.editor.bottom.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.thread.postOnMainThread
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.api.video.PlayerListener
import com.ss.ugc.android.editor.core.commitDone
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The cut actions on a clip: the selected one, or else the main track's clip at the play position.
 * Times are in µs; the player's position is in ms.
 */
class CutViewModel(activity: FragmentActivity) : ViewModel() {
    private val editorContext: NLEEditorContext =
        EditViewModelFactory.getInstance(activity).get(NLEEditorContext::class.java)

    private val reverseExecutor = Executors.newSingleThreadExecutor()

    @Volatile
    private var reverseCancelled: AtomicBoolean? = null

    private val playPosition: Long
        get() = editorContext.videoPlayer.getCurrentPosition() * 1000L

    /** Cuts the clip in two at the play position; the second part starts there. */
    fun splitClip() {
        val (track, slot) = target() ?: return
        val segment = NLESegmentVideo.dynamicCast(slot.mainSegment) ?: return
        val at = playPosition
        if (at <= slot.startTime || at >= slot.endTime) return
        val cut = segment.timeClipStart + (at - slot.startTime)
        val second = NLESegmentVideo().apply {
            avFile = segment.avFile
            timeClipStart = cut
            timeClipEnd = segment.timeClipEnd
        }
        segment.timeClipEnd = cut
        track.addSlot(NLETrackSlot().apply {
            mainSegment = second
            startTime = at
            layer = slot.layer
            scale = slot.scale
            rotation = slot.rotation
            transformX = slot.transformX
            transformY = slot.transformY
        })
        track.timeSort()
        editorContext.nleEditor.commitDone()
    }

    /** Removes the clip; on the main track the later clips move up to close the gap. */
    fun deleteClip() {
        val (track, slot) = target() ?: return
        track.removeSlot(slot)
        if (track.mainTrack) {
            val gap = slot.endTime - slot.startTime
            track.slots.filter { it.startTime >= slot.endTime }.forEach { it.startTime -= gap }
        }
        if (editorContext.selectedNleTrackSlot === slot) {
            editorContext.selectedNleTrackSlot = null
        }
        editorContext.nleEditor.commitDone()
    }

    /**
     * Crops the clip's frame to the canvas ratio around its centre; the kept part is stored as
     * fractions of the frame: left, top, right, bottom.
     */
    fun crop() {
        val (_, slot) = target() ?: return
        val file = NLESegmentVideo.dynamicCast(slot.mainSegment)?.avFile ?: return
        if (file.width <= 0L || file.height <= 0L) return
        val frameRatio = file.width.toFloat() / file.height
        val canvasRatio = editorContext.nleModel.canvasRatio.takeIf { it > 0f } ?: frameRatio
        val (w, h) = if (frameRatio > canvasRatio) canvasRatio / frameRatio to 1f else 1f to frameRatio / canvasRatio
        EditorExtras.put(slot, KEY_CROP, "${(1 - w) / 2},${(1 - h) / 2},${(1 + w) / 2},${(1 + h) / 2}")
        editorContext.nleEditor.commitDone()
    }

    /** Turns the clip a quarter turn clockwise. */
    fun rotate() {
        val (_, slot) = target() ?: return
        slot.rotation = (slot.rotation + 90f) % 360f
        editorContext.nleEditor.commitDone()
    }

    /** Flips the clip left to right, or back. */
    fun mirror() {
        val (_, slot) = target() ?: return
        EditorExtras.put(slot, KEY_MIRROR, if (EditorExtras.get(slot, KEY_MIRROR) == "1") "0" else "1")
        editorContext.nleEditor.commitDone()
    }

    /**
     * Makes the clip play backwards, or forwards again, off the main thread. The listener hears
     * onComplete when the work starts, its progress (0..1), then onState when it is done, or
     * onError when there is no clip.
     */
    fun reversePlay(listener: PlayerListener) {
        val (_, slot) = target() ?: run {
            listener.onError(-1, "no clip")
            return
        }
        val cancelled = AtomicBoolean(false)
        reverseCancelled = cancelled
        listener.onComplete()
        reverseExecutor.execute {
            // Applied on the main thread, so a cancel made until then still stops it.
            postOnMainThread {
                if (cancelled.get()) return@postOnMainThread
                listener.onPosition(0.5)
                EditorExtras.put(slot, KEY_REVERSED, if (EditorExtras.get(slot, KEY_REVERSED) == "1") "0" else "1")
                editorContext.nleEditor.commitDone()
                listener.onPosition(1.0)
                listener.onState(STATE_DONE)
            }
        }
    }

    /** Stops a reverse that has not been applied yet. */
    fun cancelReverse() {
        reverseCancelled?.set(true)
    }

    override fun onCleared() {
        reverseExecutor.shutdownNow()
    }

    private fun target(): Pair<NLETrack, NLETrackSlot>? {
        val selected = editorContext.selectedNleTrackSlot
        if (selected != null) {
            val track = editorContext.nleModel.tracks.firstOrNull { it.slots.contains(selected) } ?: return null
            return track to selected
        }
        val main = editorContext.nleMainTrack
        val at = playPosition
        return main.sortedSlots.firstOrNull { at >= it.startTime && at < it.endTime }?.let { main to it }
    }

    private companion object {
        const val KEY_CROP = "crop"
        const val KEY_MIRROR = "mirror"
        const val KEY_REVERSED = "reversed"
        const val STATE_DONE = 0
    }
}
