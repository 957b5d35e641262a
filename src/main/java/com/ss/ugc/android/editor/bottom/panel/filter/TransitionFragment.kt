package com.ss.ugc.android.editor.bottom.panel.filter

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.ExtrasChoiceFragment

/**
 * Transition panel: the transitions; the one picked is set on the clip before the selected transition point.
 */
class TransitionFragment : ExtrasChoiceFragment() {

    override val choices = listOf("" to "无", "dissolve" to "叠化", "flash" to "闪白", "zoom_in" to "推近", "slide_left" to "左移")

    override val panelName = "转场"

    override val key = "transition"

    override val rowId = R.id.transition_row

    override val layoutId: Int
        get() = R.layout.fragment_transition

    override fun slot(): NLETrackSlot? = viewModel.preTransitionNleSlot
}
