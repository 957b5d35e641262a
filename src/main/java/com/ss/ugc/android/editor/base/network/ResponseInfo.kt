package com.ss.ugc.android.editor.base.network

import java.io.InputStream

/** Answer to a [RequestInfo]: whether it succeeded, the body stream, with its length and code. */
class ResponseInfo(private val success: Boolean, private val stream: InputStream?) {

    var length: Long = -1L
        private set

    var code: Int = 0
        private set

    fun isSuccessful(): Boolean = success

    fun stream(): InputStream? = stream

    fun updateLength(length: Long) {
        this.length = length
    }

    fun updateCode(code: Int) {
        this.code = code
    }
}
