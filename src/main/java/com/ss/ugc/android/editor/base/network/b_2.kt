package com.ss.ugc.android.editor.base.network

/** Told the result of one editor request: the parsed response, or the failure. */
interface b_2<T> {
    fun a(response: T)

    fun a(ex: NetException)
}
