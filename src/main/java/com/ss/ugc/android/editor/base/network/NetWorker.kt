package com.ss.ugc.android.editor.base.network

/** Sends an editor request and answers with its response, or null when it could not be sent. */
interface NetWorker {
    fun execute(requestInfo: RequestInfo): ResponseInfo?
}
