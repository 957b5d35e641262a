package com.ss.ugc.android.editor.base.music

/** A music track offered in the editor: a local uri or a preview to stream and cache. */
data class MusicItem(
    val id: Long,
    val uri: String? = null,
    val previewUrl: String? = null,
    val title: String? = null
)
