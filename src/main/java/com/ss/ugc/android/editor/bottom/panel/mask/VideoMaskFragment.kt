package com.ss.ugc.android.editor.bottom.panel.mask

import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.ExtrasChoiceFragment

/**
 * Mask panel: the mask shapes; the one picked is set on the selected clip.
 */
class VideoMaskFragment : ExtrasChoiceFragment() {

    override val choices = listOf("" to "无", "line" to "线性", "mirror" to "镜面", "circle" to "圆形", "geometric" to "矩形")

    override val panelName = "蒙版"

    override val key = "mask"

    override val rowId = R.id.mask_row

    override val layoutId: Int
        get() = R.layout.fragment_video_mask
}
