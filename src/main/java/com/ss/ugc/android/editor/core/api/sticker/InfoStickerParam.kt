/*
 * Mutable sticker settings whose defaults give position zero, scale one, no rotation, full alpha,
 * visible and unflipped.
 */
package com.ss.ugc.android.editor.core.api.sticker

data class InfoStickerParam(
    var pos_x: Float = 0f,
    var pos_y: Float = 0f,
    var scale: Float = 1f,
    var rotate: Float = 0f,
    var alpha: Float = 1f,
    var visible: Boolean = true,
    var flip_x: Boolean = false,
    var flip_y: Boolean = false
)
