package com.ss.ugc.android.editor.base.viewmodel

import android.util.SizeF
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.base.data.SlotTextData
import com.ss.ugc.android.editor.base.data.TrackSlotInfo
import com.ss.ugc.android.editor.base.event.SegmentEvent
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.commitDone
import com.ss.ugc.android.editor.core.event.BaseEvent
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/**
 * The stickers of the edited model as the preview's gestures see them: the selected sticker
 * segment, the play position, and the changes a gesture makes to the selected slot. Positions are
 * fractions of the preview (0..1, y down); the slot keeps them as -1..1 with y up.
 */
class StickerGestureViewModel(activity: FragmentActivity) : ViewModel() {
    private val editorContext: NLEEditorContext =
        EditViewModelFactory.getInstance(activity).get(NLEEditorContext::class.java)

    val segmentState = MutableLiveData<SegmentEvent>()
    val playPosition = MutableLiveData<Long>()
    val selectedViewFrame = MutableLiveData<Long>()
    val textBoundUpdate = MutableLiveData<BaseEvent>()
    val textPanelVisibility = MutableLiveData<Boolean>()
    val stickerPanelVisibility = MutableLiveData<Boolean>()

    /** Sticker sizes by slot id, as fractions of the preview. */
    private val boundingBoxes = HashMap<String, SizeF>()

    /** The slots of the model's sticker tracks. */
    val stickerSegments: List<TrackSlotInfo>
        get() = stickerTracks().flatMap { track ->
            track.sortedSlots.map { TrackSlotInfo(it, SlotTextData.create(track, it)) }
        }

    fun getBoundingBox(id: String): SizeF? = boundingBoxes[id]

    /** Records the size the renderer drew a sticker at and tells the observers. */
    fun setBoundingBox(id: String, size: SizeF) {
        boundingBoxes[id] = size
        textBoundUpdate.value = BaseEvent()
    }

    /**
     * Selects the sticker with this id (none for a null or unknown id) and returns the new
     * selection, which segmentState also publishes.
     */
    fun getSelectInfoSticker(id: String?): SegmentEvent {
        val track = stickerTracks().firstOrNull { t -> t.slots.any { it.id.toString() == id } }
        val slot = track?.slots?.first { it.id.toString() == id }
        editorContext.selectedNleTrack = track
        editorContext.selectedNleTrackSlot = slot
        val event = if (track == null || slot == null) {
            SegmentEvent.createDefault()
        } else {
            SegmentEvent(TrackSlotInfo(slot, SlotTextData.create(track, slot)), true)
        }
        segmentState.value = event
        return event
    }

    /** Removes the text sticker with this id, which the user left empty. */
    fun deleteTextStickOnChangeFocus(id: String) {
        for (track in stickerTracks()) {
            val slot = track.slots.firstOrNull { it.id.toString() == id } ?: continue
            track.removeSlot(slot)
            boundingBoxes.remove(id)
            if (editorContext.selectedNleTrackSlot == slot) {
                editorContext.selectedNleTrackSlot = null
            }
            editorContext.nleEditor.commitDone()
        }
    }

    fun changePosition(x: Float, y: Float) {
        val slot = editorContext.selectedNleTrackSlot ?: return
        slot.transformX = x * 2f - 1f
        slot.transformY = 1f - y * 2f
    }

    fun scale(factor: Float) {
        val slot = editorContext.selectedNleTrackSlot ?: return
        slot.scale = slot.scale * factor
        scaleBox(slot, factor)
    }

    fun rotate(degree: Float) {
        editorContext.selectedNleTrackSlot?.rotation = degree
    }

    fun scaleRotate(factor: Float, degree: Int) {
        val slot = editorContext.selectedNleTrackSlot ?: return
        slot.scale = slot.scale * factor
        slot.rotation = degree.toFloat()
        scaleBox(slot, factor)
    }

    fun onGestureEnd() {
        editorContext.nleEditor.commitDone()
    }

    fun onScaleRotateEnd() {
        editorContext.nleEditor.commitDone()
    }

    /** Mirrors the selected sticker horizontally, or back. */
    fun flip() {
        val slot = editorContext.selectedNleTrackSlot ?: return
        val flipped = EditorExtras.get(slot, KEY_FLIP_X) == "1"
        EditorExtras.put(slot, KEY_FLIP_X, if (flipped) "0" else "1")
        editorContext.nleEditor.commitDone()
    }

    /** Removes the selected sticker and clears the selection. */
    fun remove() {
        val slot = editorContext.selectedNleTrackSlot ?: return
        stickerTracks().forEach { it.removeSlot(slot) }
        boundingBoxes.remove(slot.id.toString())
        editorContext.selectedNleTrackSlot = null
        editorContext.nleEditor.commitDone()
        segmentState.value = SegmentEvent.createDefault()
    }

    /**
     * Puts a copy of the selected sticker on its track, one layer up and a little down and right,
     * and selects the copy.
     */
    fun copy() {
        val slot = editorContext.selectedNleTrackSlot ?: return
        val track = stickerTracks().firstOrNull { it.slots.contains(slot) } ?: return
        val copy = NLETrackSlot().apply {
            mainSegment = slot.mainSegment
            startTime = slot.startTime
            layer = slot.layer + 1
            scale = slot.scale
            rotation = slot.rotation
            transformX = (slot.transformX + COPY_OFFSET).coerceAtMost(1f)
            transformY = (slot.transformY - COPY_OFFSET).coerceAtLeast(-1f)
        }
        EditorExtras.get(slot, KEY_FLIP_X)?.let { EditorExtras.put(copy, KEY_FLIP_X, it) }
        boundingBoxes[slot.id.toString()]?.let { boundingBoxes[copy.id.toString()] = it }
        track.addSlot(copy)
        editorContext.nleEditor.commitDone()
        getSelectInfoSticker(copy.id.toString())
    }

    private fun scaleBox(slot: NLETrackSlot, factor: Float) {
        val id = slot.id.toString()
        boundingBoxes[id]?.let { boundingBoxes[id] = SizeF(it.width * factor, it.height * factor) }
    }

    private fun stickerTracks(): List<NLETrack> =
        editorContext.nleModel.tracks.filter { it.extraTrackType == NLETrackType.STICKER }

    private companion object {
        const val KEY_FLIP_X = "flip_x"
        const val COPY_OFFSET = 0.1f
    }
}
