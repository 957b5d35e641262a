package com.ss.ugc.android.editor.base.network

/** Told the result of one editor request: the parsed response, or the failure. */
interface ResponseListener<T> {
    fun onResponse(response: T)

    fun onFailure(ex: NetException)
}
