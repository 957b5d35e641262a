package com.ss.ugc.android.editor.base.network

import java.io.InputStream

/** Answer to an [f]: b() whether it succeeded, c() the body stream, with its length and code. */
class g(private val success: Boolean, private val stream: InputStream?) {

    var length: Long = -1L
        private set

    var code: Int = 0
        private set

    fun b(): Boolean = success

    fun c(): InputStream? = stream

    fun a(length: Long) {
        this.length = length
    }

    fun a(code: Int) {
        this.code = code
    }
}
