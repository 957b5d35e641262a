package com.ss.ugc.android.editor.bottom.panel.adjust

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.BaseUndoRedoFragment
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.api.a.AdjustParam
import com.ss.ugc.android.editor.core.findFilterSegment
import com.ss.ugc.android.editor.core.impl.FilterEditor
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory
import kotlin.math.roundToInt

/**
 * Adjust panel: the kinds of adjustment and a slider for the strength (0..1) of the one picked.
 * In main mode it adjusts the whole video, otherwise the selected clip.
 */
class AdjustFragment : BaseUndoRedoFragment<NLEEditorContext>() {

    private val types = listOf("brightness" to "亮度", "contrast" to "对比度", "saturation" to "饱和度", "sharpen" to "锐化", "temperature" to "色温")

    private var mainMode = true

    private var current = 0

    private val filterEditor by lazy { FilterEditor(viewModel) }

    fun setMainMode(mainMode: Boolean) {
        this.mainMode = mainMode
    }

    override val layoutId: Int
        get() = R.layout.fragment_adjust

    override fun getBaseViewModel(): NLEEditorContext =
        EditViewModelFactory.getInstance(requireActivity()).get(NLEEditorContext::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPanelName("调节")
        val seek = view.findViewById<SeekBar>(R.id.adjust_seek)!!
        seek.max = 100
        seek.progress = strength(types[current].first)
        fillChoices(view.findViewById(R.id.adjust_row)!!, types.map { it.second }, current) {
            current = it
            seek.progress = strength(types[it].first)
        }
        onSeekDone(seek) {
            val type = types[current].first
            val param = AdjustParam(type, it / 100f, type)
            if (mainMode) filterEditor.revertAdjust(param) else filterEditor.applyAdjust(param)
        }
    }

    /** The strength the adjustment has now, in percent. */
    private fun strength(type: String): Int {
        val segment = if (mainMode) {
            viewModel.nleModel.findFilterSegment(type)
        } else {
            viewModel.selectedNleTrackSlot?.getFilterByName(type)?.segment
        }
        return ((segment?.intensity ?: 0f) * 100).roundToInt()
    }
}
