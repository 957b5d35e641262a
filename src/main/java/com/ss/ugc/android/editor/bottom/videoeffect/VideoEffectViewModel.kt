package com.ss.ugc.android.editor.bottom.videoeffect

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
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
}
