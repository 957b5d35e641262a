/*
 * Turns a page's FetchParams into one OkHttp request on a shared client and reports a
 * FetchResponse through FetchCallback on OkHttp's callback thread. The latest call is held in a
 * volatile field so cancel can stop it. Each fetch overwrites that field, so cancel reaches only
 * the newest request. The error field is set whenever no answer could be read.
 */
package com.bd.ad.v.game.center.base.web.general.fetch

import com.bd.ad.v.game.center.base.web.general.method.app.FetchParams
import com.bd.ad.v.game.center.base.web.general.method.app.FetchResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Makes one HTTP request for a page and reports the answer; cancel() drops it.
 */
class FetchService {

    interface FetchCallback {
        fun onResponse(response: FetchResponse)
    }

    @Volatile
    private var call: Call? = null

    fun fetch(params: FetchParams, callback: FetchCallback) {
        val url = params.url?.let { HttpUrl.parse(it) }
        if (url == null) {
            // A null or unparsable url is reported at once on the caller's thread, with status
            // left at -1.
            callback.onResponse(FetchResponse().apply { error = "bad url: ${params.url}" })
            return
        }
        val urlBuilder = url.newBuilder()
        params.params?.forEach { (k, v) -> urlBuilder.addQueryParameter(k, v) }
        val builder = Request.Builder().url(urlBuilder.build())
        params.header?.forEach { (k, v) -> builder.header(k, v) }
        // Methods not listed fall through to Request.Builder's default GET. For example, "get" or
        // null become GET, while "post" is sent with data, or "{}", as a JSON body.
        val method = (params.method ?: "GET").uppercase()
        if (method == "POST" || method == "PUT" || method == "PATCH") {
            builder.method(method, RequestBody.create(JSON, params.data ?: "{}"))
        } else if (method == "DELETE" || method == "HEAD") {
            builder.method(method, null)
        }
        val newCall = CLIENT.newCall(builder.build())
        call = newCall
        newCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onResponse(FetchResponse().apply { error = e.message })
            }

            override fun onResponse(call: Call, response: Response) {
                val result = FetchResponse()
                try {
                    response.use {
                        result.status = it.code()
                        result.response = it.body()?.string()
                        // Each header name maps to a single value from header(name), so a repeated
                        // header keeps only one of its values.
                        result.header = it.headers().names().associateWith { name -> it.header(name) ?: "" }
                    }
                } catch (e: IOException) {
                    result.error = e.message
                }
                callback.onResponse(result)
            }
        })
    }

    fun cancel() {
        call?.cancel()
        call = null
    }

    companion object {
        private val CLIENT = OkHttpClient()
        private val JSON = MediaType.parse("application/json; charset=utf-8")
    }
}
