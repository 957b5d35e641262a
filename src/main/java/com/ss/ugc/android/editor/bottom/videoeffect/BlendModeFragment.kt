package com.ss.ugc.android.editor.bottom.videoeffect

import android.os.Bundle
import android.view.View
import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.BaseUndoRedoFragment
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.commitDone
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/**
 * Blend mode panel: how the selected clip is mixed with what lies under it.
 */
class BlendModeFragment : BaseUndoRedoFragment<NLEEditorContext>() {

    private val choices = listOf("normal" to "正常", "multiply" to "正片叠底", "screen" to "滤色", "overlay" to "叠加", "darken" to "变暗", "lighten" to "变亮")

    override val layoutId: Int
        get() = R.layout.fragment_blend_mode

    override fun getBaseViewModel(): NLEEditorContext =
        EditViewModelFactory.getInstance(requireActivity()).get(NLEEditorContext::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPanelName("混合模式")
        val slot = viewModel.selectedNleTrackSlot ?: return
        val current = choices.indexOfFirst { it.first == (EditorExtras.get(slot, KEY) ?: choices[0].first) }
        fillChoices(view.findViewById(R.id.blend_row)!!, choices.map { it.second }, current) {
            EditorExtras.put(slot, KEY, choices[it].first)
            viewModel.nleEditor.commitDone()
        }
    }

    private companion object {
        const val KEY = "blend_mode"
    }
}
