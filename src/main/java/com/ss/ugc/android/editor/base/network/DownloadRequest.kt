package com.ss.ugc.android.editor.base.network

/** A file to fetch with a GET request. */
class DownloadRequest(val url: String)
