package com.ss.ugc.android.editor.base.network

/** A file to upload with a request: its mime type, its path and its name. */
class UploadFile(private val mimeType: String, private val filePath: String, private val fileName: String) {

    fun mimeType(): String = mimeType

    fun filePath(): String = filePath

    fun fileName(): String = fileName
}
