package com.ss.ugc.android.editor.bottom.panel.speed

import android.os.Bundle
import android.view.View
import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.BaseUndoRedoFragment
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.commitDone
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/**
 * Speed panel: the playback speeds; the one picked is set on the selected clip.
 */
class SpeedNormalFragment : BaseUndoRedoFragment<NLEEditorContext>() {

    private val choices = listOf("1.0" to "1x", "0.5" to "0.5x", "1.5" to "1.5x", "2.0" to "2x", "3.0" to "3x", "5.0" to "5x")

    override val layoutId: Int
        get() = R.layout.fragment_speed_normal

    override fun getBaseViewModel(): NLEEditorContext =
        EditViewModelFactory.getInstance(requireActivity()).get(NLEEditorContext::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPanelName("变速")
        val slot = viewModel.selectedNleTrackSlot ?: return
        val current = choices.indexOfFirst { it.first == (EditorExtras.get(slot, KEY) ?: choices[0].first) }
        fillChoices(view.findViewById(R.id.speed_row)!!, choices.map { it.second }, current) {
            EditorExtras.put(slot, KEY, choices[it].first)
            viewModel.nleEditor.commitDone()
        }
    }

    private companion object {
        const val KEY = "speed"
    }
}
