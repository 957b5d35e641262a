package com.ss.ugc.android.editor.bottom.videoeffect

import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.ExtrasChoiceFragment

/**
 * Blend mode panel: how the selected clip is mixed with what lies under it.
 */
class BlendModeFragment : ExtrasChoiceFragment() {

    override val choices = listOf("normal" to "正常", "multiply" to "正片叠底", "screen" to "滤色", "overlay" to "叠加", "darken" to "变暗", "lighten" to "变亮")

    override val panelName = "混合模式"

    override val key = "blend_mode"

    override val rowId = R.id.blend_row

    override val layoutId: Int
        get() = R.layout.fragment_blend_mode
}
