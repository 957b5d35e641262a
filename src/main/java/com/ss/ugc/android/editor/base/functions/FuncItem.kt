package com.ss.ugc.android.editor.base.functions

/** One function of the editor's bottom bar; type names what a handler does for it, e.g. "audio". */
class FuncItem(val type: String)
