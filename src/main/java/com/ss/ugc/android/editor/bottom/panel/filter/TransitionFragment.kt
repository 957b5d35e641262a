package com.ss.ugc.android.editor.bottom.panel.filter

import android.os.Bundle
import android.view.View
import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.BaseUndoRedoFragment
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.commitDone
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/**
 * Transition panel: the transitions; the one picked is set on the clip before the selected transition point.
 */
class TransitionFragment : BaseUndoRedoFragment<NLEEditorContext>() {

    private val choices = listOf("" to "无", "dissolve" to "叠化", "flash" to "闪白", "zoom_in" to "推近", "slide_left" to "左移")

    override val layoutId: Int
        get() = R.layout.fragment_transition

    override fun getBaseViewModel(): NLEEditorContext =
        EditViewModelFactory.getInstance(requireActivity()).get(NLEEditorContext::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPanelName("转场")
        val slot = viewModel.preTransitionNleSlot ?: return
        val current = choices.indexOfFirst { it.first == (EditorExtras.get(slot, KEY) ?: choices[0].first) }
        fillChoices(view.findViewById(R.id.transition_row)!!, choices.map { it.second }, current) {
            EditorExtras.put(slot, KEY, choices[it].first)
            viewModel.nleEditor.commitDone()
        }
    }

    private companion object {
        const val KEY = "transition"
    }
}
