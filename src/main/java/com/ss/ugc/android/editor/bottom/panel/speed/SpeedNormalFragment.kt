package com.ss.ugc.android.editor.bottom.panel.speed

import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.ExtrasChoiceFragment

/**
 * Speed panel: the playback speeds; the one picked is set on the selected clip.
 */
class SpeedNormalFragment : ExtrasChoiceFragment() {

    override val choices = listOf("1.0" to "1x", "0.5" to "0.5x", "1.5" to "1.5x", "2.0" to "2x", "3.0" to "3x", "5.0" to "5x")

    override val panelName = "变速"

    override val key = "speed"

    override val rowId = R.id.speed_row

    override val layoutId: Int
        get() = R.layout.fragment_speed_normal
}
