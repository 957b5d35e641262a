package com.ss.ugc.android.editor.base.network

/**
 * The result of one editor network request.
 */
interface NetCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(ex: NetException)
}
