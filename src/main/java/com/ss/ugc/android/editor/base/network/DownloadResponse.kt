package com.ss.ugc.android.editor.base.network

import java.io.InputStream

/** Answer to a download: the body stream and its length, -1 when the server gave none. */
class DownloadResponse(val isSuccessful: Boolean, val stream: InputStream?, val length: Long)
