package com.ss.ugc.android.editor.bottom.panel.mask

import android.os.Bundle
import android.view.View
import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.BaseUndoRedoFragment
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.commitDone
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/**
 * Mask panel: the mask shapes; the one picked is set on the selected clip.
 */
class VideoMaskFragment : BaseUndoRedoFragment<NLEEditorContext>() {

    private val choices = listOf("" to "无", "line" to "线性", "mirror" to "镜面", "circle" to "圆形", "geometric" to "矩形")

    override val layoutId: Int
        get() = R.layout.fragment_video_mask

    override fun getBaseViewModel(): NLEEditorContext =
        EditViewModelFactory.getInstance(requireActivity()).get(NLEEditorContext::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPanelName("蒙版")
        val slot = viewModel.selectedNleTrackSlot ?: return
        val current = choices.indexOfFirst { it.first == (EditorExtras.get(slot, KEY) ?: choices[0].first) }
        fillChoices(view.findViewById(R.id.mask_row)!!, choices.map { it.second }, current) {
            EditorExtras.put(slot, KEY, choices[it].first)
            viewModel.nleEditor.commitDone()
        }
    }

    private companion object {
        const val KEY = "mask"
    }
}
