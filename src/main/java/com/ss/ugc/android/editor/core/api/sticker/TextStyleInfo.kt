package com.ss.ugc.android.editor.core.api.sticker

/**
 * The style a text sticker is applied with.
 */
class TextStyleInfo {
    companion object {
        @JvmStatic
        fun defaultStyle(): TextStyleInfo = TextStyleInfo()
    }
}
