package com.ss.ugc.android.editor.base.functions

/**
 * One function of the editor's bottom bar; type names what a handler does for it, e.g. "audio".
 * A function with children opens them in the bar instead of a handler.
 */
class FuncItem @JvmOverloads constructor(
    val type: String,
    val title: String = "",
    val children: List<FuncItem> = emptyList()
)
