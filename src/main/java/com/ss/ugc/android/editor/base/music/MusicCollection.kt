package com.ss.ugc.android.editor.base.music

/** A music collection: one tab of the music panel. */
data class MusicCollection(val id: Long, val name: String? = null)
