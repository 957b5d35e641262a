package com.ss.ugc.android.editor.base.network

import java.net.HttpURLConnection
import java.net.URL

/** The editor's network access: plain HTTP downloads on the calling thread. */
class EditorNetwork {

    fun download(request: DownloadRequest): DownloadResponse? {
        val connection = URL(request.url).openConnection() as? HttpURLConnection ?: return null
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        val code = connection.responseCode
        if (code !in 200..299) {
            connection.disconnect()
            return DownloadResponse(false, null, -1)
        }
        return DownloadResponse(true, connection.inputStream, connection.contentLengthLong)
    }

    private companion object {
        const val TIMEOUT_MS = 15_000
    }
}
