package com.ss.ugc.android.editor.base.data

/** The bottom bar function under the name some handlers import. */
typealias FuncItem = com.ss.ugc.android.editor.base.functions.FuncItem
