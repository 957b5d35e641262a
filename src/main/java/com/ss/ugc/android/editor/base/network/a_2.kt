package com.ss.ugc.android.editor.base.network

/** A file to upload with a request: a() its mime type, b() its path, c() its name. */
class a_2(private val mimeType: String, private val filePath: String, private val fileName: String) {

    fun a(): String = mimeType

    fun b(): String = filePath

    fun c(): String = fileName
}
