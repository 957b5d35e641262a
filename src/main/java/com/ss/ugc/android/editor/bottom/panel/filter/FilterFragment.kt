package com.ss.ugc.android.editor.bottom.panel.filter

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.BaseUndoRedoFragment
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.api.a.AdjustParam
import com.ss.ugc.android.editor.core.findFilterSegment
import com.ss.ugc.android.editor.core.impl.FilterEditor
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory
import kotlin.math.roundToInt

/**
 * Filter panel: the filters and a slider for the strength (0..1) of the chosen one; "none" sets
 * the strength to 0. In main mode it filters the whole video, otherwise the selected clip.
 */
class FilterFragment : BaseUndoRedoFragment<NLEEditorContext>() {

    private val filters = listOf("" to "无", "fresh" to "清新", "warm" to "暖阳", "mono" to "黑白", "retro" to "复古")

    private var mainMode = true

    private val filterEditor by lazy { FilterEditor(viewModel) }

    fun setMainMode(mainMode: Boolean) {
        this.mainMode = mainMode
    }

    override val layoutId: Int
        get() = R.layout.fragment_filter

    override fun getBaseViewModel(): NLEEditorContext =
        EditViewModelFactory.getInstance(requireActivity()).get(NLEEditorContext::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPanelName("滤镜")
        val segment = currentFilter()
        var current = filters.indexOfFirst { it.first == (segment?.effectSDKFilter?.resourceFile ?: "") }.coerceAtLeast(0)
        val seek = view.findViewById<SeekBar>(R.id.filter_seek)!!
        seek.max = 100
        seek.progress = segment?.let { (it.intensity * 100).roundToInt() } ?: DEFAULT_STRENGTH
        fillChoices(view.findViewById(R.id.filter_row)!!, filters.map { it.second }, current) {
            current = it
            if (it == 0) seek.progress = 0 else if (seek.progress == 0) seek.progress = DEFAULT_STRENGTH
            apply(filters[it].first, seek.progress)
        }
        onSeekDone(seek) { apply(filters[current].first, it) }
    }

    private fun apply(filterPath: String, strength: Int) {
        val param = AdjustParam(filterPath, if (filterPath.isEmpty()) 0f else strength / 100f, FILTER)
        if (mainMode) filterEditor.revertAdjust(param) else filterEditor.applyAdjust(param)
    }

    private fun currentFilter(): NLESegmentFilter? = if (mainMode) {
        viewModel.nleModel.findFilterSegment(FILTER)
    } else {
        viewModel.selectedNleTrackSlot?.getFilterByName(FILTER)?.segment
    }

    private companion object {
        const val FILTER = "filter"
        const val DEFAULT_STRENGTH = 80
    }
}
