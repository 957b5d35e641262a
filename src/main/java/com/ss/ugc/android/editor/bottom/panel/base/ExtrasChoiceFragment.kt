package com.ss.ugc.android.editor.bottom.panel.base

import android.os.Bundle
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.commitDone
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/**
 * A panel of choices for one clip, kept on the clip under [key] with EditorExtras: a tap stores the pick and
 * commits it.
 */
abstract class ExtrasChoiceFragment : BaseUndoRedoFragment<NLEEditorContext>() {

    /** The value stored on the clip to the label shown; the first is the default. */
    protected abstract val choices: List<Pair<String, String>>

    protected abstract val panelName: String

    protected abstract val key: String

    protected abstract val rowId: Int

    /** The clip the pick is kept on: the selected one. */
    protected open fun slot(): NLETrackSlot? = viewModel.selectedNleTrackSlot

    override fun getBaseViewModel(): NLEEditorContext =
        EditViewModelFactory.getInstance(requireActivity()).get(NLEEditorContext::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPanelName(panelName)
        val slot = slot() ?: return
        val current = choices.indexOfFirst { it.first == (EditorExtras.get(slot, key) ?: choices[0].first) }
        fillChoices(view.findViewById(rowId)!!, choices.map { it.second }, current) {
            EditorExtras.put(slot, key, choices[it].first)
            viewModel.nleEditor.commitDone()
        }
    }
}
