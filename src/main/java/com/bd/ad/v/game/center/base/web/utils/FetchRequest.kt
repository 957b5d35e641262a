/*
 * Runs an HTTP request described by a JSON message and sends the outcome to a JsCallback as a JSON
 * string with status and response fields. fetch reads url, method, params, body and headers from
 * the message's data object, asks HostPrefetcher to resolve the host, appends params to the url
 * and hands off to doRequest. doRequest builds a GET or POST call through INetworkApi, records it
 * in pendingCalls and enqueues it. Results are posted to the main thread and dropped if the call
 * was cancelled. cancel stops every recorded call and nulls the list, so later requests on this
 * instance are never sent.
 */
package com.bd.ad.v.game.center.base.web.utils

import android.net.Uri
import android.util.Log
import android.util.Pair
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.base.web.JsCallback
import com.bd.ad.v.game.center.common.util.ApiServiceFactory
import com.bd.ad.v.game.center.common.util.lib.HostPrefetcher
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.client.Header
import com.bytedance.ttnet.INetworkApi
import org.json.JSONObject
import java.io.IOException

class FetchRequest {

    /**
     * Every call enqueued by doRequest is added here, and entries are removed only by cancel.
     * Guarded by this instance's monitor. Once cancel sets it to null it stays null, and doRequest
     * reads null as closed.
     */
    private var pendingCalls: MutableList<Call<String>>? = ArrayList()

    fun fetch(savedJson: JSONObject?, callback: JsCallback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedJson, callback), this, changeQuickRedirect, false, 8258).isSupported) return
        // Returns without replying when savedJson is null or data has no url. method, params, body
        // and headers may all be absent.
        val data = savedJson?.getJSONObject("data") ?: return
        val url = data.optString("url", null) ?: return
        val method = data.optString("method")
        val params = data.optJSONObject("params")
        val body = data.optJSONObject("body")
        val headers = data.optJSONObject("headers")
        handleHostname(url)
        doRequest(appendParams(url, params), method, body, headers, callback)
    }

    /**
     * 处理请求地址中的 host
     */
    private fun handleHostname(url: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(url), this, changeQuickRedirect, false, 8261).isSupported) return
        // A parse failure or an exception from resolveHost is only logged and never stops the
        // request. A url without a host passes null on.
        try {
            val uri = Uri.parse(url)
            val host: String? = uri.host
            HostPrefetcher.instance.resolveHost(host)
        } catch (e: Exception) {
            VLog.e(TAG, "handleHostname url:" + url + ",e:" + Log.getStackTraceString(e))
        }
    }

    private fun appendParams(url: String, params: JSONObject?): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(url, params), this, changeQuickRedirect, false, 8264)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        if (params != null && params.length() > 0) {
            val builder = StringBuilder(url)
            if (url.indexOf("?") == -1) {
                //链接中不包含任何参数
                builder.append("?")
            } else {
                //链接中已经有部分参数
                builder.append("&")
            }
            for (key in params.keys()) {
                // getString turns non-string values such as numbers into text. Pairs follow the
                // JSONObject's key order.
                builder.append(Uri.encode(key) + "=" + Uri.encode(params.getString(key)) + "&")
            }
            builder.deleteCharAt(builder.length - 1)
            return builder.toString()
        }
        return url
    }

    private fun doRequest(
        url: String,
        method: String?,
        body: JSONObject?,
        headers: JSONObject?,
        callback: JsCallback?
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(url, method, body, headers, callback), this, changeQuickRedirect, false,
                8259
            ).isSupported
        ) return
        val urlParams: MutableMap<String, String> = LinkedHashMap()
        // On IOException the error reaches JS on the main thread as status "-1" with the exception
        // message, and no call is made.
        val pair: Pair<String, String>? = try {
            UrlUtils.parseUrl(url, urlParams)
        } catch (e: IOException) {
            e.printStackTrace()
            VLog.throwException(e)
            val result = createResult("-1", e.localizedMessage ?: "")
            MainThreadHandler.getHandler().post(ResponseRunnable(callback, result))
            return
        }
        // pair.first picks the service from ApiServiceFactory. pair.second and the urlParams
        // filled by parseUrl go to doPost/doGet.
        val service = ApiServiceFactory.createService(pair!!.first, INetworkApi::class.java)
        val headersList = toHeaders(headers)
        val bodyMap = toStringMap(body)
        // Only a method equal to "POST", ignoring case, sends the body. Anything else, including
        // null, sends a GET and the body map is unused.
        val call: Call<String> = if (isPost(method)) {
            service.doPost(Int.MAX_VALUE, pair.second, urlParams, bodyMap, headersList, null)
        } else {
            service.doGet(false, Int.MAX_VALUE, pair.second, urlParams, headersList, null)
        }
        // The call is recorded before enqueue so that cancel can reach it. If cancel already ran,
        // the call is neither recorded nor enqueued, and the callback never gets a reply.
        synchronized(this@FetchRequest) {
            if (pendingCalls == null) return
            pendingCalls?.add(call)
        }
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>?, response: SsResponse<String>?) {
                if (PatchProxy.proxy(arrayOf<Any?>(call, response), this, changeQuickRedirect, false, 8254)
                        .isSupported
                ) return
                // A success reply carries the HTTP code as a number plus the body text, whatever
                // the code, e.g. {"status":404,"response":"..."}.
                val result = JSONObject()
                result.put("status", response!!.code())
                result.put("response", response.body())
                MainThreadHandler.getHandler().post(object : Runnable {
                    override fun run() {
                        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8253).isSupported) return
                        // This check runs on the main thread, so a cancel that lands after the
                        // response but before this runnable still suppresses the reply.
                        if (!call!!.isCanceled) {
                            callback?.sendToJs(result.toString())
                        }
                    }
                })
            }

            override fun onFailure(call: Call<String>?, e: Throwable?) {
                if (PatchProxy.proxy(arrayOf<Any?>(call, e), this, changeQuickRedirect, false, 8255).isSupported) return
                e?.printStackTrace()
                // Failures use the string "-1" as status, unlike the numeric code on success, with
                // the message or an empty string.
                val result = createResult("-1", e?.localizedMessage ?: "")
                MainThreadHandler.getHandler().post(object : Runnable {
                    override fun run() {
                        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8252).isSupported) return
                        if (!call!!.isCanceled) {
                            callback?.sendToJs(result.toString())
                        }
                    }
                })
            }
        })
    }

    private fun createResult(status: String, response: String): JSONObject {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(status, response), this, changeQuickRedirect, false, 8260)
        if (proxyResult.isSupported) {
            return proxyResult.result as JSONObject
        }
        val result = JSONObject()
        result.put("status", status)
        result.put("response", response)
        return result
    }

    /**
     * Flattens the body into an ordered string map for doPost. A null body yields an empty map.
     */
    private fun toStringMap(body: JSONObject?): Map<String, String> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(body), this, changeQuickRedirect, false, 8256)
        if (proxyResult.isSupported) {
            return proxyResult.result as Map<String, String>
        }
        val map: MutableMap<String, String> = LinkedHashMap()
        if (body != null) {
            for (key in body.keys()) {
                val value = body.getString(key)
                map[key] = value
            }
        }
        return map
    }

    private fun isPost(method: String?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(method), this, changeQuickRedirect, false, 8257)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        return method != null && method.equals("POST", ignoreCase = true)
    }

    /**
     * Creates one Header per key, in key order, with values read through getString. Null headers
     * give an empty list.
     */
    private fun toHeaders(headers: JSONObject?): List<Header> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(headers), this, changeQuickRedirect, false, 8263)
        if (proxyResult.isSupported) {
            return proxyResult.result as List<Header>
        }
        val list: MutableList<Header> = ArrayList()
        if (headers != null) {
            for (key in headers.keys()) {
                val value = headers.getString(key)
                val header = Header(key, value)
                list.add(header)
            }
        }
        return list
    }

    /**
     * Cancels every recorded call, then nulls pendingCalls. Replies already queued on the main
     * thread are then suppressed by their isCanceled check, and doRequest stops sending. A
     * repeated call only reassigns null.
     */
    fun cancel() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8265).isSupported) return
        synchronized(this@FetchRequest) {
            if (pendingCalls != null) {
                for (call in pendingCalls!!) {
                    call.cancel()
                }
                pendingCalls!!.clear()
            }
            pendingCalls = null
        }
    }

    /**
     * Sends the result without a cancellation check. It is used only on the parse-failure path,
     * where no Call exists.
     */
    class ResponseRunnable(private val callback: JsCallback?, private val result: JSONObject) : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8251).isSupported) return
            callback?.sendToJs(result.toString())
        }

    }

    companion object {
        /**
         * Consulted by every PatchProxy.proxy call here. When a proxy reports isSupported, the
         * method returns early, with the proxied result where it has one.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "FetchRequest"
    }
}
