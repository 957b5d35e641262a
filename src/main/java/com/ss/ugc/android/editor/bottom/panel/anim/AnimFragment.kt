package com.ss.ugc.android.editor.bottom.panel.anim

import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.ExtrasChoiceFragment

/**
 * Animation panel of the selected clip for the kind named by the "key_function_type" argument
 * (anim_in, anim_out or anim_all); the animation picked is set on the clip under that kind.
 */
class AnimFragment : ExtrasChoiceFragment() {

    private val anims = mapOf(
        "anim_in" to listOf("" to "无", "fade_in" to "渐显", "zoom_in" to "放大", "slide_in" to "向右滑入"),
        "anim_out" to listOf("" to "无", "fade_out" to "渐隐", "zoom_out" to "缩小", "slide_out" to "向左滑出"),
        "anim_all" to listOf("" to "无", "swing" to "摇摆", "rotate" to "旋转", "shake" to "抖动")
    )

    override val key: String
        get() = arguments?.getString("key_function_type")?.takeIf { it in anims } ?: "anim_in"

    override val choices: List<Pair<String, String>>
        get() = anims.getValue(key)

    override val panelName = "动画"

    override val rowId = R.id.anim_row

    override val layoutId: Int
        get() = R.layout.fragment_anim
}
