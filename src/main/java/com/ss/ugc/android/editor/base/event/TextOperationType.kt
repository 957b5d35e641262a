package com.ss.ugc.android.editor.base.event

/**
 * An operation asked of the selected text sticker.
 */
enum class TextOperationType {
    DELETE
}
