package com.ss.ugc.android.editor.base.music

/** A page of a music collection's songs: the collection id, the page index, its size. */
class MusicListRequest(private val collectionId: Long, private val pageIndex: Int, private val pageSize: Int) {

    fun collectionId(): Long = collectionId

    fun pageIndex(): Int = pageIndex

    fun pageSize(): Int = pageSize
}
