package com.ss.ugc.android.editor.base.music

/** A page of a music collection's songs: a() the collection id, b() the page index, c() its size. */
class c_2(private val collectionId: Long, private val pageIndex: Int, private val pageSize: Int) {

    fun a(): Long = collectionId

    fun b(): Int = pageIndex

    fun c(): Int = pageSize
}
