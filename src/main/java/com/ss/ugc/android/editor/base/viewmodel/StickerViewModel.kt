package com.ss.ugc.android.editor.base.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegment
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.commitDone
import com.ss.ugc.android.editor.core.getTrackLayer
import com.ss.ugc.android.editor.core.setType
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory
import org.json.JSONObject

/** Adds, edits and removes the text and image stickers of the edited model. */
class StickerViewModel(activity: FragmentActivity) : ViewModel() {
    private val editorContext: NLEEditorContext =
        EditViewModelFactory.getInstance(activity).get(NLEEditorContext::class.java)

    private val gestureViewModel: StickerGestureViewModel =
        EditViewModelFactory.getInstance(activity).get(StickerGestureViewModel::class.java)

    /** The selected slot when it is a text sticker. */
    fun selectedTextSticker(): NLESegmentTextSticker? =
        editorContext.selectedNleTrackSlot?.let { NLESegmentTextSticker.dynamicCast(it.mainSegment) }

    /** Puts a text sticker with this text at the play position and selects it. */
    fun addTextSticker(text: String) {
        addSticker(NLESegmentTextSticker().apply { content = encodeText(text) })
    }

    fun updateText(segment: NLESegmentTextSticker, text: String) {
        segment.content = encodeText(text)
        editorContext.nleEditor.commitDone()
    }

    /** Puts an image sticker showing the image file at the play position and selects it. */
    fun addImageSticker(path: String) {
        addSticker(NLESegmentVideo().apply {
            avFile = NLEResourceAV().apply {
                resourceFile = path
                resourceType = NLEResType.IMAGE
            }
        })
    }

    /** Removes the selected sticker. */
    fun removeSticker() {
        gestureViewModel.remove()
    }

    private fun addSticker(segment: NLESegment) {
        val track = editorContext.nleModel.tracks.firstOrNull { it.extraTrackType == NLETrackType.STICKER }
            ?: NLETrack().apply {
                layer = editorContext.nleModel.getTrackLayer("sticker")
                trackType = NLETrackType.STICKER
                extraTrackType = NLETrackType.STICKER
                setType("sticker")
                editorContext.nleModel.addTrack(this)
            }
        val slot = NLETrackSlot().apply {
            mainSegment = segment
            startTime = editorContext.videoPlayer.getCurrentPosition() * 1000L
            layer = (track.slots.maxOfOrNull { it.layer } ?: -1) + 1
        }
        track.addSlot(slot)
        editorContext.selectedNleTrack = track
        editorContext.selectedNleTrackSlot = slot
        editorContext.nleEditor.commitDone()
    }

    private fun encodeText(text: String): String = JSONObject().put("text", text).toString()
}
