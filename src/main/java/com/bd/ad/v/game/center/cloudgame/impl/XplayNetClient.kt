/*
 * Carries the cloud play SDK's HTTP calls over one shared OkHttp client. The GET and both POST
 * forms build a request and pass it to execute, which may add the app's common query parameters,
 * applies the caller's headers and timeouts, runs the call synchronously, and copies status,
 * message, body and any requested response headers into the SDK's Response. Session id and
 * Authorization header come from the currently signed-in user.
 */
package com.bd.ad.v.game.center.cloudgame.impl

import com.bd.ad.v.game.center.base.event.AppLogManager
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bytedance.xplay.common.api.AbsNetClient
import com.bytedance.xplay.common.api.INetClient
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

/** The cloud play SDK's requests, sent over OkHttp with the signed-in user's authorization. */
class XplayNetClient : AbsNetClient() {

    /**
     * One client reused by every request; calls with their own timeouts derive a copy through
     * newBuilder.
     */
    private val client = OkHttpClient()

    override fun get(url: String, header: Map<String, String>?, ctx: INetClient.ReqContext?): INetClient.Response<String> =
        execute(Request.Builder().get(), url, header, ctx)

    override fun post(
        url: String, headers: Map<String, String>?, parmas: Map<String, String>?, ctx: INetClient.ReqContext?
    ): INetClient.Response<String> {
        val form = FormBody.Builder()
        // A null map still sends an empty form body.
        parmas?.forEach { (key, value) -> form.add(key, value) }
        return execute(Request.Builder().post(form.build()), url, headers, ctx)
    }

    override fun post(
        url: String, data: ByteArray?, headers: Map<String, String>?, ctx: INetClient.ReqContext?
    ): INetClient.Response<String> {
        // Only the lowercase key "content-type" is read, since the map lookup is case-sensitive;
        // when it is absent the body is sent with no media type, and null data becomes an empty
        // body.
        val type = headers?.get("content-type")?.let { MediaType.parse(it) }
        return execute(Request.Builder().post(RequestBody.create(type, data ?: ByteArray(0))), url, headers, ctx)
    }

    /** Sends the request; the headers the context asks for come back in the response. */
    private fun execute(
        builder: Request.Builder, url: String, headers: Map<String, String>?, ctx: INetClient.ReqContext?
    ): INetClient.Response<String> {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, before any request is
        // made.
        val httpUrl = HttpUrl.get(url).newBuilder()
        if (ctx?.addCommonParams == true) {
            AppLogManager.getInstance().commonParams?.forEach { (key, value) -> httpUrl.addQueryParameter(key, value) }
        }
        builder.url(httpUrl.build())
        // header replaces any value already set under the same name rather than adding a second
        // one.
        headers?.forEach { (key, value) -> builder.header(key, value) }
        // Custom timeouts apply only when connectTimeOut is positive; then all three values come
        // from ctx, in milliseconds.
        val call = if (ctx != null && ctx.connectTimeOut > 0) {
            client.newBuilder().connectTimeout(ctx.connectTimeOut, TimeUnit.MILLISECONDS)
                .readTimeout(ctx.readTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(ctx.writeTimeOut, TimeUnit.MILLISECONDS).build()
        } else {
            client
        }.newCall(builder.build())
        // execute blocks the calling thread and throws on network failure; use closes the reply
        // even when reading the body throws.
        call.execute().use { reply ->
            val response = INetClient.Response<String>(reply.code())
            response.url = url
            response.message = reply.message()
            response.data = reply.body()?.string()
            // Only requested headers present in the reply are kept; with no context or no keys
            // this stays null.
            response.responseHeaders = ctx?.needResponseHeaderKeys?.mapNotNull { key ->
                reply.header(key)?.let { key to it }
            }?.toMap()
            return response
        }
    }

    /**
     * Null when no user is signed in.
     */
    override fun getSessionId(): String? = UserInfoUtil.getCurUser()?.token

    /**
     * An empty map when no user is signed in or the user has no authorization value.
     */
    override fun getUserAuthToken(): Map<String, String> =
        UserInfoUtil.getCurUser()?.authorization?.let { mapOf("Authorization" to it) } ?: emptyMap()
}
