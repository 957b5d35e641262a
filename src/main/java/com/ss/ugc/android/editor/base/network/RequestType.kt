package com.ss.ugc.android.editor.base.network

/** How a request is sent: a GET, a form POST or a multipart file upload. */
enum class RequestType {
    GET,
    POST,
    FILE
}
