/*
 * Holds one recorded network call as a request record and a response record, each copied field by
 * field from the client's Request or Response by the factory methods. startTime is fixed at
 * construction, and url is read from the request record, so it stays null until request is set.
 */
package com.bytedance.debugtools.model

import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.client.Request
import com.bytedance.retrofit2.client.Response
import com.bytedance.retrofit2.mime.TypedInput
import com.bytedance.retrofit2.mime.TypedOutput
import java.util.Date

/** 一次网络请求的调试记录：请求、响应和开始时间 */
class ADDebugNetModel {
    var request: RequestRecord? = null
    var response: ResponseRecord? = null
    val startTime: Date = Date()

    val url: String?
        get() = request?.url

    class RequestRecord(val url: String?, val method: String?, val headers: List<Header>, val body: TypedOutput?)

    class ResponseRecord(val status: Int, val reason: String?, val headers: List<Header>, val body: TypedInput?)

    companion object {
        /**
         * Null header lists become empty lists, so records always hold a list.
         */
        @JvmStatic
        fun fromRequest(request: Request): RequestRecord =
            RequestRecord(request.url, request.method, request.headers ?: emptyList(), request.body)

        @JvmStatic
        fun fromResponse(response: Response): ResponseRecord =
            ResponseRecord(response.status, response.reason, response.headers ?: emptyList(), response.body)
    }
}
