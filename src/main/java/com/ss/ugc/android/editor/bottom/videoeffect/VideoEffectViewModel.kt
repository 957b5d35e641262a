package com.ss.ugc.android.editor.bottom.videoeffect

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/**
 * State of the video effect panels of one editing screen: which target the selected effect
 * applies to.
 */
class VideoEffectViewModel(activity: FragmentActivity) : ViewModel() {

    val nleEditorContext: NLEEditorContext =
        EditViewModelFactory.getInstance(activity).get(NLEEditorContext::class.java)

    /** The target the selected effect applies to; null until one is chosen. */
    var applyTrackId: EffectItem? = null
        private set

    /** Moves the selected effect slot onto the chosen target's track and remembers the target. */
    fun applyTrack(effectItem: EffectItem?) {
        val target = effectItem?.track ?: return
        val effectSlot = nleEditorContext.selectedNleTrackSlot
        if (effectSlot != null) {
            val from = nleEditorContext.nleModel.tracks.firstOrNull { it.slots.contains(effectSlot) }
            if (from !== target) {
                from?.removeSlot(effectSlot)
                target.addSlot(effectSlot)
            }
        }
        applyTrackId = effectItem
    }

    /** The change is final: the editor records it. */
    fun onDone() {
        nleEditorContext.nleEditor.commit()
    }

    /**
     * Puts the effect on the effect track at the play position and selects it, or with replace
     * gives the selected effect slot this effect instead.
     */
    fun applyEffect(effectId: String, replace: Boolean) {
        val selected = nleEditorContext.selectedNleTrackSlot
        if (replace && selected != null && EditorExtras.hasEffect(selected)) {
            selected.mainSegment = effectSegment(effectId)
            EditorExtras.put(selected, KEY_EFFECT, effectId)
        } else {
            val slot = NLETrackSlot().apply {
                mainSegment = effectSegment(effectId)
                startTime = nleEditorContext.videoPlayer.getCurrentPosition() * 1000L
            }
            EditorExtras.put(slot, KEY_EFFECT, effectId)
            val track = effectTrack()
            track.addSlot(slot)
            nleEditorContext.selectedNleTrack = track
            nleEditorContext.selectedNleTrackSlot = slot
        }
        nleEditorContext.nleEditor.commit()
    }

    /** Puts a copy of the selected effect right after it on the same track and selects the copy. */
    fun copyVideoEffect() {
        val slot = nleEditorContext.selectedNleTrackSlot ?: return
        val effectId = EditorExtras.get(slot, KEY_EFFECT) ?: return
        val track = nleEditorContext.nleModel.tracks.firstOrNull { it.slots.contains(slot) } ?: return
        val copy = NLETrackSlot().apply {
            mainSegment = effectSegment(effectId)
            startTime = slot.measuredEndTime
            layer = slot.layer
        }
        EditorExtras.put(copy, KEY_EFFECT, effectId)
        track.addSlot(copy)
        nleEditorContext.selectedNleTrackSlot = copy
        nleEditorContext.nleEditor.commit()
    }

    /** Removes the selected effect and clears the selection. */
    fun deleteEffect() {
        val slot = nleEditorContext.selectedNleTrackSlot ?: return
        nleEditorContext.nleModel.tracks.forEach { it.removeSlot(slot) }
        nleEditorContext.selectedNleTrackSlot = null
        applyTrackId = null
        nleEditorContext.nleEditor.commit()
    }

    private fun effectSegment(effectId: String) = NLESegmentFilter().apply {
        filterName = effectId
        effectSDKFilter.resourceFile = effectId
    }

    private fun effectTrack(): NLETrack =
        nleEditorContext.nleModel.tracks.firstOrNull { it.trackType == NLETrackType.EFFECT }
            ?: NLETrack().apply {
                trackType = NLETrackType.EFFECT
                extraTrackType = NLETrackType.EFFECT
                nleEditorContext.nleModel.addTrack(this)
            }

    private companion object {
        const val KEY_EFFECT = "effect"
    }
}
