package com.ss.ugc.android.editor.bottom.videoeffect

import android.os.Bundle
import android.view.View
import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.BaseUndoRedoFragment
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/**
 * Video effect panel: the effects; the one picked is added at the play position (ADD) or
 * replaces the selected effect (REPLACE).
 */
class VideoEffectFragment(private val workPos: WorkPos = WorkPos.ADD) : BaseUndoRedoFragment<VideoEffectViewModel>() {

    enum class WorkPos { ADD, REPLACE }

    private val effects = listOf("flash" to "闪光", "shake" to "抖动", "blur" to "模糊", "mono" to "黑白", "retro" to "复古")

    override val layoutId: Int
        get() = R.layout.fragment_video_effect

    override fun getBaseViewModel(): VideoEffectViewModel =
        EditViewModelFactory.getInstance(requireActivity()).get(VideoEffectViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPanelName("特效")
        var replace = workPos == WorkPos.REPLACE
        val selected = viewModel.nleEditorContext.selectedNleTrackSlot?.takeIf { replace }?.let { EditorExtras.get(it, "effect") }
        fillChoices(view.findViewById(R.id.effect_row)!!, effects.map { it.second }, effects.indexOfFirst { it.first == selected }) {
            viewModel.applyEffect(effects[it].first, replace)
            // Later picks change the effect just added or replaced.
            replace = true
        }
    }
}
