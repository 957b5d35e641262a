package com.ss.ugc.android.editor.bottom.panel.anim

import android.os.Bundle
import android.view.View
import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.BaseUndoRedoFragment
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.commitDone
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/**
 * Animation panel of the selected clip for the kind named by the "key_function_type" argument
 * (anim_in, anim_out or anim_all); the animation picked is set on the clip under that kind.
 */
class AnimFragment : BaseUndoRedoFragment<NLEEditorContext>() {

    private val choices = mapOf(
        "anim_in" to listOf("" to "无", "fade_in" to "渐显", "zoom_in" to "放大", "slide_in" to "向右滑入"),
        "anim_out" to listOf("" to "无", "fade_out" to "渐隐", "zoom_out" to "缩小", "slide_out" to "向左滑出"),
        "anim_all" to listOf("" to "无", "swing" to "摇摆", "rotate" to "旋转", "shake" to "抖动")
    )

    override val layoutId: Int
        get() = R.layout.fragment_anim

    override fun getBaseViewModel(): NLEEditorContext =
        EditViewModelFactory.getInstance(requireActivity()).get(NLEEditorContext::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPanelName("动画")
        val type = arguments?.getString("key_function_type") ?: "anim_in"
        val anims = choices[type] ?: return
        val slot = viewModel.selectedNleTrackSlot ?: return
        val current = anims.indexOfFirst { it.first == (EditorExtras.get(slot, type) ?: "") }
        fillChoices(view.findViewById(R.id.anim_row)!!, anims.map { it.second }, current) {
            EditorExtras.put(slot, type, anims[it].first)
            viewModel.nleEditor.commitDone()
        }
    }
}
